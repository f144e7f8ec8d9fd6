/*
 * Fills the nine fields of VIPDailog$ViewHolder from an inflated view and clears them in unbind.
 * Views held as a specific class go through findRequiredViewAsType, which checks the class. The
 * three boards held as plain View go through findRequiredView, which only checks that the id
 * exists. Binding is annotated for the UI thread, and unbind may run once.
 */
package com.valtabex.android.main.mvp.ui.dailog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;
import com.youth.banner.Banner;

public class VIPDailog$ViewHolder_ViewBinding implements Unbinder {
  private VIPDailog$ViewHolder target;

  @UiThread
  public VIPDailog$ViewHolder_ViewBinding(VIPDailog$ViewHolder target, View source) {
    this.target = target;

    // The banner must be the Banner class from the banner library, and the indicator must be a
    // RecyclerView; a different class under these ids makes binding throw.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.recListIndicator = Utils.findRequiredViewAsType(source, R.id.rec_list_indicator, "field 'recListIndicator'", RecyclerView.class);
    target.ivCloseDialog = Utils.findRequiredViewAsType(source, R.id.iv_close_dialog, "field 'ivCloseDialog'", ImageView.class);
    // Only presence is checked here, so these board ids may belong to any layout or view class.
    target.llVipOneMonthBoard = Utils.findRequiredView(source, R.id.ll_vip_one_month_board, "field 'llVipOneMonthBoard'");
    target.rlVipLifeTimeBoard = Utils.findRequiredView(source, R.id.rl_vip_life_time_board, "field 'rlVipLifeTimeBoard'");
    target.rlThirdVipBoard = Utils.findRequiredView(source, R.id.rl_third_vip_board, "field 'rlThirdVipBoard'");
    target.tvVipOneMonthValue = Utils.findRequiredViewAsType(source, R.id.tv_vip_one_month_value, "field 'tvVipOneMonthValue'", TextView.class);
    target.tvVipLifeTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_vip_life_time_value, "field 'tvVipLifeTimeValue'", TextView.class);
    target.tvThirdVipValue = Utils.findRequiredViewAsType(source, R.id.tv_third_vip_value, "field 'tvThirdVipValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VIPDailog$ViewHolder target = this.target;
    // Dropping the target first makes a second unbind throw instead of clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field, including the banner and the list, is nulled so the holder no longer references
    // any view of the dialog.
    target.banner = null;
    target.recListIndicator = null;
    target.ivCloseDialog = null;
    target.llVipOneMonthBoard = null;
    target.rlVipLifeTimeBoard = null;
    target.rlThirdVipBoard = null;
    target.tvVipOneMonthValue = null;
    target.tvVipLifeTimeValue = null;
    target.tvThirdVipValue = null;
  }
}
