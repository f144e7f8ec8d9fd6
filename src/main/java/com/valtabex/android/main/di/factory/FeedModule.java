/*
 * Static provider methods for the feed screen, taking what they need from the FeedView. Each call
 * returns a new adapter, a vertical layout manager, an empty list or an RxPermissions instance.
 * provideRxPermissions casts the view's activity to FragmentActivity, so that activity must be a
 * FragmentActivity or the cast throws ClassCastException.
 */
package com.valtabex.android.main.di.factory;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.FragmentScope;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.android.main.contract.FeedView;
import com.valtabex.android.main.mvp.model.entity.FeedEntity;
import com.valtabex.android.main.mvp.ui.adapter.FeedAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class FeedModule {

  @FragmentScope
  static RecyclerView.Adapter provideAdapter(List<FeedEntity> feedEntityList) {
    return new FeedAdapter(feedEntityList);
  }

  @FragmentScope
  static RecyclerView.LayoutManager provideLayoutManager(FeedView view) {
    return new LinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false);
  }

  @FragmentScope
  static List<FeedEntity> provideFeeds(){
    return new ArrayList<>();
  }

  @FragmentScope
  static RxPermissions provideRxPermissions(FeedView view) {
    return new RxPermissions((FragmentActivity) view.getActivity());
  }

}
