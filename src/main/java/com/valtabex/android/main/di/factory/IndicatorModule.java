/*
 * Static provider methods for the indicator row: a horizontal, non-reversed LinearLayoutManager
 * built on the OrderView's activity, an adapter over a given list, and a new empty list.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.OrderView;
import com.valtabex.android.main.mvp.model.entity.IndicatorEntity;
import com.valtabex.android.main.mvp.ui.adapter.IndicatorListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class IndicatorModule {
  @ActivityScope
  static RecyclerView.LayoutManager provideLayoutManager(OrderView view){
    // Items run left to right, unlike the vertical managers in the other modules.
    return new LinearLayoutManager(view.getActivity(), LinearLayoutManager.HORIZONTAL, false);
  }

  @ActivityScope
  static IndicatorListAdapter provideAdapter(List<IndicatorEntity> indicatorEntityList){
    return new IndicatorListAdapter(indicatorEntityList);
  }

  @ActivityScope
  static List<IndicatorEntity> provideIndicators() {
    return new ArrayList<>();
  }
}
