/*
 * Connects AnchorsItemHolder's view fields to views inside an item layout and later disconnects
 * them. The constructor looks up each id under source and stores the view in the holder. unbind
 * nulls the same fields and can run only once per binding.
 */
package com.valtabex.android.main.mvp.ui.holder;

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

public class AnchorsItemHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which marks the binding as cleared.
   */
  private AnchorsItemHolder target;

  @UiThread
  public AnchorsItemHolder_ViewBinding(AnchorsItemHolder target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, when the id is missing from source or the view
    // is not of the given class. A layout change therefore shows up when the holder is built, not
    // at first use.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.constraint_videochat_list_item_root, "field 'rootView'", ConstraintLayout.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    target.tvOnline = Utils.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
    target.tvNation = Utils.findRequiredViewAsType(source, R.id.tv_nation, "field 'tvNation'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorsItemHolder target = this.target;
    // A second unbind call ends here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the holder's fields means the holder no longer references the item views.
    target.rootView = null;
    target.ivAvatar = null;
    target.tvOnline = null;
    target.tvName = null;
    target.ivFlag = null;
    target.tvNation = null;
    target.tvInfo = null;
    target.tvAge = null;
  }
}
