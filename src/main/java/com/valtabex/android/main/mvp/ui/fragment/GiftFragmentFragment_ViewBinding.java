/*
 * Binds the single RecyclerView field of GiftFragmentFragment from its layout and sets it to null
 * on unbind. A missing or wrongly typed view throws at bind time, and a repeated unbind throws
 * IllegalStateException.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class GiftFragmentFragment_ViewBinding implements Unbinder {
  private GiftFragmentFragment target;

  @UiThread
  public GiftFragmentFragment_ViewBinding(GiftFragmentFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftFragmentFragment target = this.target;
    // Because target is cleared first, any later unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
