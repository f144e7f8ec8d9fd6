/*
 * Connects AnchorDetailActivity's view fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each id in source, assigns the activity's package-visible
 * fields and gives the three bottom buttons listeners that forward to onViewClicked. Any view that
 * is missing, or is of the wrong type, makes the lookup throw, so the layout must contain all of
 * them. unbind undoes this once; a second call throws.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtabex.android.R;

/**
 * Binds the profile header, the gift and private media lists and the three bottom buttons.
 */
public class AnchorDetailActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is what makes a repeated unbind throw.
   */
  private AnchorDetailActivity target;

  /**
   * Kept so unbind can remove the click listeners after the target fields are cleared.
   */
  private View followView;

  /**
   * Held for the same reason as followView, for the message button; videoChatView does the same
   * for the video call button.
   */
  private View messageView;

  private View videoChatView;

  @UiThread
  public AnchorDetailActivity_ViewBinding(final AnchorDetailActivity target, View source) {
    this.target = target;

    // Each string names the field in the exception thrown when the id is absent or the view has
    // another type.
    target.headerBgImg = Utils.findRequiredViewAsType(source, R.id.img_anchor_detail_header_bg, "field 'headerBgImg'", ImageView.class);
    target.headerHeadImg = Utils.findRequiredViewAsType(source, R.id.img_anchor_detail_header_head, "field 'headerHeadImg'", ImageView.class);
    target.nameTxt = Utils.findRequiredViewAsType(source, R.id.txt_anchor_detail_header_name, "field 'nameTxt'", TextView.class);
    target.ageTxt = Utils.findRequiredViewAsType(source, R.id.txt_anchor_detail_header_age, "field 'ageTxt'", TextView.class);
    target.idTxt = Utils.findRequiredViewAsType(source, R.id.txt_anchor_detail_header_id, "field 'idTxt'", TextView.class);
    target.aboutTxt = Utils.findRequiredViewAsType(source, R.id.txt_anchor_detail_header_about, "field 'aboutTxt'", TextView.class);
    target.countryTxt = Utils.findRequiredViewAsType(source, R.id.txt_anchor_detail_country, "field 'countryTxt'", TextView.class);
    // The field is a plain View, so this lookup makes no type check.
    target.statusView = Utils.findRequiredView(source, R.id.view_anchor_detail_status, "field 'statusView'");
    target.statusTxt = Utils.findRequiredViewAsType(source, R.id.txt_anchor_detail_status, "field 'statusTxt'", TextView.class);
    target.followTxt = Utils.findRequiredViewAsType(source, R.id.txt_anchor_detail_follow, "field 'followTxt'", TextView.class);
    target.videoCallPriceTxt = Utils.findRequiredViewAsType(source, R.id.txt_anchor_detail_video_call_price, "field 'videoCallPriceTxt'", TextView.class);
    target.giftsReceivedTxt = Utils.findRequiredViewAsType(source, R.id.txt_anchor_detail_gifts_received, "field 'giftsReceivedTxt'", TextView.class);
    target.giftList = Utils.findRequiredViewAsType(source, R.id.rlv_anchor_detail_rece_gift, "field 'giftList'", RecyclerView.class);
    target.privateVideoList = Utils.findRequiredViewAsType(source, R.id.rect_list_private_video, "field 'privateVideoList'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view_detail, "field 'emptyView'", TextView.class);

    // All three buttons share one handler, which tells them apart by view id.
    View view = Utils.findRequiredView(source, R.id.view_anchor_detail_fellow_bg, "method 'onViewClicked'");
    followView = view;
    // The debouncing listener drops rapid repeated clicks so one tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_anchor_detail_message_bg, "method 'onViewClicked'");
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_anchor_detail_video_chat_bg, "method 'onViewClicked'");
    videoChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local and cleared before the fields, so a second call stops at the check instead
    // of clearing fields twice.
    AnchorDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, and code that runs after unbind must not
    // use them.
    target.headerBgImg = null;
    target.headerHeadImg = null;
    target.nameTxt = null;
    target.ageTxt = null;
    target.idTxt = null;
    target.aboutTxt = null;
    target.countryTxt = null;
    target.statusView = null;
    target.statusTxt = null;
    target.followTxt = null;
    target.videoCallPriceTxt = null;
    target.giftsReceivedTxt = null;
    target.giftList = null;
    target.privateVideoList = null;
    target.emptyView = null;

    // Clearing the listeners releases the references they hold to the activity.
    followView.setOnClickListener(null);
    followView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    videoChatView.setOnClickListener(null);
    videoChatView = null;
  }
}
