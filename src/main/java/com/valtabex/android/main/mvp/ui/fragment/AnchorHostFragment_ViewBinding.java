/*
 * Binds AnchorHostFragment's list, refresh layout and empty text to their views by id. On unbind
 * it drops those references so the fragment no longer holds its destroyed view.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

public class AnchorHostFragment_ViewBinding implements Unbinder {
  private AnchorHostFragment target;

  @UiThread
  public AnchorHostFragment_ViewBinding(AnchorHostFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorHostFragment target = this.target;
    // Calling unbind twice throws rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the destroyed view hierarchy be released, and the null checks in
    // showLoading and hideLoading rely on it.
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.txtEmpty = null;
  }
}
