/*
 * Fills the two fields of GoToLoginDailog.ViewHolder, the close icon and the go-to-login area,
 * from the inflated layout, and unbind clears them. A missing id or a wrong view type makes the
 * lookup fail, naming the field.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class GoToLoginDailog$ViewHolder_ViewBinding implements Unbinder {
  private GoToLoginDailog.ViewHolder target;

  @UiThread
  public GoToLoginDailog$ViewHolder_ViewBinding(GoToLoginDailog.ViewHolder target, View source) {
    this.target = target;

    target.ivCloseDialog = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
    target.rlGoToLogin = Utils.findRequiredViewAsType(source, R.id.rl_go_to_login, "field 'rlGoToLogin'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoToLoginDailog.ViewHolder target = this.target;
    // Dropping the target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseDialog = null;
    target.rlGoToLogin = null;
  }
}
