/*
 * Looks up CharmingItemHolder's five views by id under the item view and stores them in its
 * fields. unbind later nulls them and throws if called a second time.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;

public class CharmingItemHolder_ViewBinding implements Unbinder {
  private CharmingItemHolder target;

  /**
   * UiThread marks this as code to run on the main thread, since it reads the view tree.
   */
  @UiThread
  public CharmingItemHolder_ViewBinding(CharmingItemHolder target, View source) {
    this.target = target;

    // Each required lookup fails at once, quoting the field name, if the layout lacks the id or
    // holds a different view class.
    target.tvRankPosition = Utils.findRequiredViewAsType(source, R.id.tv_rank_position, "field 'tvRankPosition'", TextView.class);
    target.ivRankItemHeader = Utils.findRequiredViewAsType(source, R.id.iv_rank_item_header, "field 'ivRankItemHeader'", RoundedImageView.class);
    target.tvRankItemName = Utils.findRequiredViewAsType(source, R.id.tv_rank_item_name, "field 'tvRankItemName'", TextView.class);
    target.tvRankItemGift = Utils.findRequiredViewAsType(source, R.id.tv_rank_item_gift, "field 'tvRankItemGift'", TextView.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CharmingItemHolder target = this.target;
    // The first unbind nulled target, so reaching this check means the bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRankPosition = null;
    target.ivRankItemHeader = null;
    target.tvRankItemName = null;
    target.tvRankItemGift = null;
    target.ivVip = null;
  }
}
