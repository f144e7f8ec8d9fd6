/*
 * Binds and releases the three views of the unblock dialog's holder. The constructor looks up each
 * required view by id inside the given source view and stores it on the target. unbind then clears
 * those same fields so the holder no longer keeps the views.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class BlockedListActivity$ViewHolder_ViewBinding implements Unbinder {
  private BlockedListActivity.ViewHolder target;

  @UiThread
  public BlockedListActivity$ViewHolder_ViewBinding(BlockedListActivity.ViewHolder target,
      View source) {
    // The target is kept so that unbind can clear exactly the fields that this constructor filled.
    this.target = target;

    target.rlUnblock = Utils.findRequiredViewAsType(source, R.id.rl_unblock, "field 'rlUnblock'", RelativeLayout.class);
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rl_cancel, "field 'rlCancel'", RelativeLayout.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BlockedListActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlUnblock = null;
    target.rlCancel = null;
    target.tvInfo = null;
  }
}
