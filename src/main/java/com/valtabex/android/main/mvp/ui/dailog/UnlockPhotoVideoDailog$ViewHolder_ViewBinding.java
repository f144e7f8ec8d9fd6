/*
 * Fills the three fields of UnlockPhotoVideoDailog$ViewHolder from an inflated view and clears
 * them in unbind. The view must contain every listed id, each of the required type, or binding
 * fails. Binding is annotated for the UI thread.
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

public class UnlockPhotoVideoDailog$ViewHolder_ViewBinding implements Unbinder {
  private UnlockPhotoVideoDailog$ViewHolder target;

  @UiThread
  public UnlockPhotoVideoDailog$ViewHolder_ViewBinding(UnlockPhotoVideoDailog$ViewHolder target,
      View source) {
    this.target = target;

    target.ivCloseDialog = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
    target.rlGetCoins = Utils.findRequiredViewAsType(source, R.id.rl_get_coins, "field 'rlGetCoins'", RelativeLayout.class);
    // The tip must be a TextView; a view of another class with this id makes the lookup throw and
    // names the field.
    target.tvTipsSubscribeVip = Utils.findRequiredViewAsType(source, R.id.tv_tips_subscribe_vip, "field 'tvTipsSubscribeVip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnlockPhotoVideoDailog$ViewHolder target = this.target;
    // Dropping the target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCloseDialog = null;
    target.rlGetCoins = null;
    target.tvTipsSubscribeVip = null;
  }
}
