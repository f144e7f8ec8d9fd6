/*
 * Assigns BlockedItemHolder's four view fields from ids under the item view and clears them again
 * in unbind, which may run only once.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;

public class BlockedItemHolder_ViewBinding implements Unbinder {
  private BlockedItemHolder target;

  @UiThread
  public BlockedItemHolder_ViewBinding(BlockedItemHolder target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws here, with the field named in the message.
    target.ivBlockedHeader = Utils.findRequiredViewAsType(source, R.id.iv_blocked_header, "field 'ivBlockedHeader'", RoundedImageView.class);
    target.tvBlockedName = Utils.findRequiredViewAsType(source, R.id.tv_blocked_name, "field 'tvBlockedName'", TextView.class);
    target.btUnblock = Utils.findRequiredViewAsType(source, R.id.bt_unblock, "field 'btUnblock'", Button.class);
    target.tvItemDecoration = Utils.findRequiredViewAsType(source, R.id.tv_item_decoration, "field 'tvItemDecoration'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied and then nulled before the fields are cleared, so any repeat call fails the
    // null check.
    BlockedItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBlockedHeader = null;
    target.tvBlockedName = null;
    target.btUnblock = null;
    // btUnblock is nulled here too, which drops the view that holds the click listener set in
    // setData.
    target.tvItemDecoration = null;
  }
}
