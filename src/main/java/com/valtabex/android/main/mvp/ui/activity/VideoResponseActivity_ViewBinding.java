/*
 * Butter Knife binding for VideoResponseActivity: the constructor finds the required views in the
 * source view and assigns the four display views and the accept image to the activity's fields. It
 * routes clicks on both accept and hang-up to onViewClicked(View), which tells them apart by ID.
 * unbind clears the fields and both click listeners. It can run only once, since a second call
 * finds target null and throws.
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

public class VideoResponseActivity_ViewBinding implements Unbinder {
  private VideoResponseActivity target;

  private View acceptView;

  private View hangUpView;

  @UiThread
  public VideoResponseActivity_ViewBinding(final VideoResponseActivity target, View source) {
    this.target = target;

    View view;
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.img_video_response_bg, "field 'bgImg'", ImageView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The accept view is looked up once and used for both the ivAccept field and the click
    // listener; castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_accept, "field 'ivAccept' and method 'onViewClicked'");
    target.ivAccept = Utils.castView(view, R.id.iv_accept, "field 'ivAccept'", ImageView.class);
    acceptView = view;
    // Debouncing drops a repeat click that arrives before the current one is handled, so a double
    // tap does not start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Hang-up gets its own listener but calls the same onViewClicked, whose switch on the view ID
    // picks the reject path.
    view = Utils.findRequiredView(source, R.id.iv_hang_up, "method 'onViewClicked'");
    hangUpView = view;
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
    // The target is read into a local and the field cleared first, so a repeated unbind throws
    // instead of touching the activity again.
    VideoResponseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImg = null;
    target.ivPortrait = null;
    target.tvNikeName = null;
    target.tvPrice = null;
    target.ivAccept = null;

    acceptView.setOnClickListener(null);
    acceptView = null;
    hangUpView.setOnClickListener(null);
    hangUpView = null;
  }
}
