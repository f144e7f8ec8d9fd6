/*
 * Fills the seven fields of UnlockPhotoDailog$ViewHolder from an inflated view and clears them in
 * unbind. The constructor runs on the UI thread and needs a view that contains every listed id,
 * each of the required type. unbind may be called once.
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

public class UnlockPhotoDailog$ViewHolder_ViewBinding implements Unbinder {
  private UnlockPhotoDailog$ViewHolder target;

  @UiThread
  public UnlockPhotoDailog$ViewHolder_ViewBinding(UnlockPhotoDailog$ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and names the
    // field in the message, so a layout that lacks one of these views fails at bind time.
    target.ivCloseDialog = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
    target.rlUnlockCancel = Utils.findRequiredViewAsType(source, R.id.rl_unlock_cancel, "field 'rlUnlockCancel'", RelativeLayout.class);
    target.rlUnlockUnlock = Utils.findRequiredViewAsType(source, R.id.rl_unlock_unlock, "field 'rlUnlockUnlock'", RelativeLayout.class);
    target.tvUnlockTitle = Utils.findRequiredViewAsType(source, R.id.tv_unlock_title, "field 'tvUnlockTitle'", TextView.class);
    target.tvUnlockContent = Utils.findRequiredViewAsType(source, R.id.tv_unlock_content, "field 'tvUnlockContent'", TextView.class);
    target.tvUnlockPrice = Utils.findRequiredViewAsType(source, R.id.tv_unlock_price, "field 'tvUnlockPrice'", TextView.class);
    target.tvUnlockContentTwo = Utils.findRequiredViewAsType(source, R.id.tv_unlock_content_two, "field 'tvUnlockContentTwo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockPhotoDailog$ViewHolder target = this.target;
    // Dropping the target first makes a second unbind throw instead of clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even while the holder object itself is still
    // referenced.
    target.ivCloseDialog = null;
    target.rlUnlockCancel = null;
    target.rlUnlockUnlock = null;
    target.tvUnlockTitle = null;
    target.tvUnlockContent = null;
    target.tvUnlockPrice = null;
    target.tvUnlockContentTwo = null;
  }
}
