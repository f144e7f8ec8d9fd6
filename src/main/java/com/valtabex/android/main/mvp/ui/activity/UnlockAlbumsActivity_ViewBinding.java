/*
 * Wires UnlockAlbumsActivity's views. It fills the four view fields from the layout and attaches
 * debounced onViewClicked handlers to the play icon and the unlock text. The play icon is both a
 * field and a click source, so one lookup serves both. unbind clears the fields, then the
 * listeners, and throws if called a second time.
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

import com.valtabex.android.R;

/**
 * Binds the preview, the play button and the price bar, with the unlock and play click handlers.
 */
public class UnlockAlbumsActivity_ViewBinding implements Unbinder {
  private UnlockAlbumsActivity target;

  /**
   * Kept so unbind can remove the click listeners after the target fields are cleared.
   */
  private View playIconView;

  /**
   * The unlock text has no field in the activity, so this is the only reference to it.
   */
  private View unlockView;

  @UiThread
  public UnlockAlbumsActivity_ViewBinding(final UnlockAlbumsActivity target, View source) {
    this.target = target;

    target.previewImage = Utils.findRequiredViewAsType(source, R.id.preview_image, "field 'previewImage'", ImageView.class);
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is an ImageView.
    View view = Utils.findRequiredView(source, R.id.iv_play_icon, "field 'playIcon' and method 'onViewClicked'");
    target.playIcon = Utils.castView(view, R.id.iv_play_icon, "field 'playIcon'", ImageView.class);
    playIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.priceBar = Utils.findRequiredView(source, R.id.view_unlock_albums_price_bg, "field 'priceBar'");
    target.priceTxt = Utils.findRequiredViewAsType(source, R.id.tv_private_video_price, "field 'priceTxt'", TextView.class);
    // Reuses the local variable for the unlock text, because the play icon is already held in
    // playIconView.
    view = Utils.findRequiredView(source, R.id.tv_unlock, "method 'onViewClicked'");
    unlockView = view;
    // The debouncing listener drops rapid repeated clicks so one tap opens one dialog.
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
    UnlockAlbumsActivity target = this.target;
    // this.target is cleared before the fields, so a second call fails here instead of touching
    // views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewImage = null;
    target.playIcon = null;
    target.priceBar = null;
    target.priceTxt = null;

    // Clearing the listeners releases the references they hold to the activity.
    playIconView.setOnClickListener(null);
    playIconView = null;
    unlockView.setOnClickListener(null);
    unlockView = null;
  }
}
