/*
 * Stores Dagger-provided dependencies straight into an ExploreFragment's fields: an RxPermissions
 * helper, a RecyclerView layout manager and an adapter. Each static method sets one field.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.MembersInjector;

public final class ExploreFragment_MembersInjector implements MembersInjector<ExploreFragment> {

  public static void injectRxPermissions(ExploreFragment instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectLayoutManager(ExploreFragment instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  public static void injectAdapter(ExploreFragment instance,
      RecyclerView.Adapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * The empty body means calling this on an instance leaves all three fields unchanged.
   */
  @Override
  public void injectMembers(ExploreFragment instance) {
    // Members are set through the static inject methods.
  }
}
