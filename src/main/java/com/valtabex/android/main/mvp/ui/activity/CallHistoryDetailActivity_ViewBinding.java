/*
 * Assigns the call history detail activity's view fields from the inflated layout and forwards
 * clicks on the video chat row to it; unbind clears them again. Each lookup throws an exception
 * naming the field when the id is missing or of another type, so the layout must hold every one. A
 * second unbind throws because target is already null.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.android.R;

/**
 * Binds the header, the call list and the video-chat button of the call history detail screen;
 * the button routes to onViewClicked(View).
 */
public class CallHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check on this is what rejects a repeated unbind.
   */
  private CallHistoryDetailActivity target;

  /**
   * Kept only so that unbind can still detach the row's listener after the activity's fields are
   * cleared.
   */
  private View videoChatView;

  @UiThread
  public CallHistoryDetailActivity_ViewBinding(final CallHistoryDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recListCalls = Utils.findRequiredViewAsType(source, R.id.rec_list_calls, "field 'recListCalls'", RecyclerView.class);
    target.swipeRefreshLayoutCalls = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout_calls, "field 'swipeRefreshLayoutCalls'", SwipeRefreshLayout.class);
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.img_call_detail_bg, "field 'bgImg'", ImageView.class);
    target.ivCallDetailHeader = Utils.findRequiredViewAsType(source, R.id.iv_call_detail_header, "field 'ivCallDetailHeader'", ImageView.class);
    target.tvCallDetailName = Utils.findRequiredViewAsType(source, R.id.tv_call_detail_name, "field 'tvCallDetailName'", TextView.class);
    target.tvCallDetailID = Utils.findRequiredViewAsType(source, R.id.tv_call_detail_id, "field 'tvCallDetailID'", TextView.class);
    target.tvCallDetailActive = Utils.findRequiredViewAsType(source, R.id.tv_call_detail_active, "field 'tvCallDetailActive'", TextView.class);
    target.ivVIP = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVIP'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_video_chat, "method 'onViewClicked'");
    videoChatView = view;
    // Clicks that come right after an earlier one are dropped, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied and cleared before the fields, so a repeated call stops at the check.
    CallHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recListCalls = null;
    target.swipeRefreshLayoutCalls = null;
    target.bgImg = null;
    target.ivCallDetailHeader = null;
    target.tvCallDetailName = null;
    target.tvCallDetailID = null;
    target.tvCallDetailActive = null;
    target.ivVIP = null;

    // Removing the listener drops its reference to the activity.
    videoChatView.setOnClickListener(null);
    videoChatView = null;
  }
}
