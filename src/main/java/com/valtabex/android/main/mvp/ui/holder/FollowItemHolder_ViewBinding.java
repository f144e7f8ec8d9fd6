/*
 * Connects the six view fields of a FollowItemHolder to the row's children by id and nulls them in
 * unbind(). Each lookup throws an IllegalStateException naming the field if the id is missing
 * under source or points to another view type.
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

public class FollowItemHolder_ViewBinding implements Unbinder {
  private FollowItemHolder target;

  @UiThread
  public FollowItemHolder_ViewBinding(FollowItemHolder target, View source) {
    // Held only so unbind() knows which holder to clear; null means the binding is already
    // released.
    this.target = target;

    target.ivFollowHeader = Utils.findRequiredViewAsType(source, R.id.iv_follow_header, "field 'ivFollowHeader'", RoundedImageView.class);
    target.tvFollowName = Utils.findRequiredViewAsType(source, R.id.tv_follow_name, "field 'tvFollowName'", TextView.class);
    target.btFollowing = Utils.findRequiredViewAsType(source, R.id.bt_following, "field 'btFollowing'", Button.class);
    target.btFollow = Utils.findRequiredViewAsType(source, R.id.bt_follow, "field 'btFollow'", Button.class);
    target.tvItemDecoration = Utils.findRequiredViewAsType(source, R.id.tv_item_decoration, "field 'tvItemDecoration'", ImageView.class);
    target.ivVIP = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVIP'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowItemHolder target = this.target;
    // A repeated unbind() throws instead of doing nothing, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFollowHeader = null;
    target.tvFollowName = null;
    target.btFollowing = null;
    target.btFollow = null;
    target.tvItemDecoration = null;
    target.ivVIP = null;
  }
}
