/*
 * Assigns the five views of a MeActivity and wires its seven rows to onViewClicked, then undoes
 * both in unbind. Row views are kept in the same order as their ids, so unbind can detach each
 * listener. Binding runs on the UI thread, and unbinding twice throws.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;

/**
 * Binds the views of the "me" screen and sends taps on its seven rows to onViewClicked.
 */
public class MeActivity_ViewBinding implements Unbinder {
  /**
   * The order here sets each view's index in rowViews.
   */
  private static final int[] ROW_IDS = {R.id.ll_vip, R.id.ll_get_coin, R.id.ll_pic,
      R.id.ll_followed, R.id.ll_follower, R.id.ll_share, R.id.ll_setting};

  private MeActivity target;

  /**
   * Kept so unbind can remove the click listeners.
   */
  private View[] rowViews = new View[ROW_IDS.length];

  @UiThread
  public MeActivity_ViewBinding(final MeActivity target, View source) {
    this.target = target;

    target.ivMainHeader = Utils.findRequiredViewAsType(source, R.id.iv_main_header, "field 'ivMainHeader'", RoundedImageView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    target.ivMainVip = Utils.findRequiredViewAsType(source, R.id.iv_main_vip, "field 'ivMainVip'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    for (int i = 0; i < ROW_IDS.length; i++) {
      // A missing row throws an exception naming onViewClicked, so every id must exist in the
      // layout.
      View view = Utils.findRequiredView(source, ROW_IDS[i], "method 'onViewClicked'");
      rowViews[i] = view;
      // The debouncing listener ignores a tap that arrives before the current one has been
      // handled, so a double tap opens only one screen.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    MeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMainHeader = null;
    target.tvNikeName = null;
    target.tvId = null;
    target.ivMainVip = null;
    target.tvCode = null;

    for (int i = 0; i < rowViews.length; i++) {
      // Removing the listener drops the anonymous class, which holds the activity through the
      // captured target.
      rowViews[i].setOnClickListener(null);
      rowViews[i] = null;
    }
  }
}
