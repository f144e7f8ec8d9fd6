/*
 * Looks up ivGift and tvValue in a gift row by id and assigns them to a GiftItemHolder. It throws
 * an IllegalStateException naming the field if either view is missing or of the wrong type.
 * unbind() nulls both fields and may be called once.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class GiftItemHolder_ViewBinding implements Unbinder {
  private GiftItemHolder target;

  @UiThread
  public GiftItemHolder_ViewBinding(GiftItemHolder target, View source) {
    this.target = target;

    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftItemHolder target = this.target;
    // Throws on a second call, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.tvValue = null;
  }
}
