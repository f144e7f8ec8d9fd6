/*
 * Looks up the ranking screen's tab row and pager in the inflated layout by id and stores them in
 * the fragment's rankTab and rankViewPager fields. Unbind later sets both fields back to null, so
 * the fragment keeps no views once its layout is gone.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtabex.android.R;

/**
 * Binds the ranking tab's tab row and pager by id.
 */
public class RankTabFragment_ViewBinding implements Unbinder {
  private RankTabFragment target;

  @UiThread
  public RankTabFragment_ViewBinding(RankTabFragment target, View source) {
    this.target = target;

    target.rankTab = Utils.findRequiredViewAsType(source, R.id.rank_tab, "field 'rankTab'", TabLayout.class);
    target.rankViewPager = Utils.findRequiredViewAsType(source, R.id.rank_view_pager, "field 'rankViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankTabFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rankTab = null;
    target.rankViewPager = null;
  }
}
