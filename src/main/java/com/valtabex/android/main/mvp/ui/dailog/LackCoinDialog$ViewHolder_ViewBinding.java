/*
 * Finds the OK and cancel buttons of LackCoinDialog.ViewHolder in the inflated layout and stores
 * them, and unbind clears them. Each lookup fails if the id is absent or the view is not a Button.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class LackCoinDialog$ViewHolder_ViewBinding implements Unbinder {
  private LackCoinDialog.ViewHolder target;

  @UiThread
  public LackCoinDialog$ViewHolder_ViewBinding(LackCoinDialog.ViewHolder target, View source) {
    this.target = target;

    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LackCoinDialog.ViewHolder target = this.target;
    // Dropping the target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnOk = null;
  }
}
