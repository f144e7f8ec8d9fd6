/*
 * Fills the button and price fields of VideoInvitationDialog's view holder by id from the inflated
 * dialog view, and on unbind clears them again.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class VideoInvitationDialog$ViewHolder_ViewBinding implements Unbinder {
  private VideoInvitationDialog.ViewHolder target;

  @UiThread
  public VideoInvitationDialog$ViewHolder_ViewBinding(VideoInvitationDialog.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the field in
    // the message.
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btnRecharge'", Button.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoInvitationDialog.ViewHolder target = this.target;
    // A second unbind fails at once instead of quietly clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRecharge = null;
    target.tvPrice = null;
  }
}
