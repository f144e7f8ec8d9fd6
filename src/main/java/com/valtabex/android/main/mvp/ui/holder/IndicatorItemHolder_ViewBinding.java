/*
 * Binds the single ivIndicator view of an IndicatorItemHolder from the row by id. It throws an
 * IllegalStateException if that view is absent or not an ImageView, and unbind() nulls the field
 * again.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class IndicatorItemHolder_ViewBinding implements Unbinder {
  private IndicatorItemHolder target;

  @UiThread
  public IndicatorItemHolder_ViewBinding(IndicatorItemHolder target, View source) {
    this.target = target;

    target.ivIndicator = Utils.findRequiredViewAsType(source, R.id.iv_indicator, "field 'ivIndicator'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorItemHolder target = this.target;
    // Only one unbind() is allowed; target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIndicator = null;
  }
}
