/*
 * Looks up the three views of CommonDailog.ViewHolder in the dialog layout and stores them in its
 * fields, and unbind clears them again. Each lookup fails if the id is missing or the view is of
 * another type, and the quoted field name appears in the message.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class CommonDailog$ViewHolder_ViewBinding implements Unbinder {
  private CommonDailog.ViewHolder target;

  @UiThread
  public CommonDailog$ViewHolder_ViewBinding(CommonDailog.ViewHolder target, View source) {
    this.target = target;

    target.ivCloseDialog = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonDailog.ViewHolder target = this.target;
    // Dropping the target first makes a second unbind throw instead of clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseDialog = null;
    target.rlCancel = null;
    target.textView = null;
  }
}
