/*
 * Butter Knife binding for VideoInvitationActivity: the constructor looks up the five @BindView
 * views in the given source view, checks their types and assigns them to the activity's fields,
 * then wires the hang-up button to onViewClicked. unbind clears those fields and the click
 * listener. It can run only once per binding, since a second call finds target null and throws.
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

public class VideoInvitationActivity_ViewBinding implements Unbinder {
  private VideoInvitationActivity target;

  private View hangUpView;

  @UiThread
  public VideoInvitationActivity_ViewBinding(final VideoInvitationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view is not of the given class;
    // the quoted text names the field in that error.
    target.bgImg = Utils.findRequiredViewAsType(source, R.id.img_video_invitation_bg, "field 'bgImg'", ImageView.class);
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvNikeName = Utils.findRequiredViewAsType(source, R.id.tv_nike_name, "field 'tvNikeName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tips = Utils.findRequiredViewAsType(source, R.id.txt_video_response_tips, "field 'tips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_hang_up, "method 'onViewClicked'");
    hangUpView = view;
    // The debouncing listener drops repeat clicks that arrive before the current one is handled,
    // so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local and the field nulled first, so the state check catches any later
    // call.
    VideoInvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bgImg = null;
    target.ivPortrait = null;
    target.tvNikeName = null;
    target.tvPrice = null;
    target.tips = null;

    hangUpView.setOnClickListener(null);
    hangUpView = null;
  }
}
