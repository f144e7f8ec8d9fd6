/*
 * Butter Knife binding for AnchorsListAdapter: the constructor finds seven row views in the source
 * view by resource id and stores them in the adapter's fields, and unbind clears them again. Each
 * lookup uses findRequiredViewAsType, which fails when a view is absent or of another type and
 * names the field in its message. The adapter is kept as target until unbind runs.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.valtabex.android.R;

public class AnchorsListAdapter_ViewBinding implements Unbinder {
  private AnchorsListAdapter target;

  /**
   * Must run on the UI thread; source has to be the inflated row layout holding every id used
   * here, such as R.id.tv_name.
   */
  @UiThread
  public AnchorsListAdapter_ViewBinding(AnchorsListAdapter target, View source) {
    this.target = target;

    target.rootView = Utils.findRequiredViewAsType(source, R.id.constraint_videochat_list_item_root, "field 'rootView'", ConstraintLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorsListAdapter target = this.target;
    // A second unbind throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the adapter's references to the row views.
    target.rootView = null;
    target.ivAvatar = null;
    target.tvOnline = null;
    target.tvName = null;
    target.ivFlag = null;
    target.tvNation = null;
    target.tvInfo = null;
  }
}
