/*
 * Looks up the four views LangAnchorsFragment uses (the country row, the anchor grid, the refresh
 * layout and the empty text) and assigns them to its fields. It throws if any view is missing or
 * of another type. unbind sets the same fields back to null and can run only once.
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

public class LangAnchorsFragment_ViewBinding implements Unbinder {
  private LangAnchorsFragment target;

  @UiThread
  public LangAnchorsFragment_ViewBinding(LangAnchorsFragment target, View source) {
    this.target = target;

    target.recyclerView_country = Utils.findRequiredViewAsType(source, R.id.recyclerView_country, "field 'recyclerView_country'", RecyclerView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txt_empty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LangAnchorsFragment target = this.target;
    // A second unbind fails here because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_country = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.txtEmpty = null;
  }
}
