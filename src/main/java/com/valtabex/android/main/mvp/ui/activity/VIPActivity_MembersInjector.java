/*
 * Dagger members injector for VIPActivity: three static setters each write one value into the
 * activity, giving it a layout manager, an IndicatorListAdapter and the list of IndicatorEntity
 * rows that adapter displays.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.valtabex.android.main.mvp.model.entity.IndicatorEntity;
import com.valtabex.android.main.mvp.ui.adapter.IndicatorListAdapter;

import dagger.MembersInjector;

import java.util.List;

public final class VIPActivity_MembersInjector implements MembersInjector<VIPActivity> {
    public static void setLayoutManager(VIPActivity instance, RecyclerView.LayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

    public static void setAdapter(VIPActivity instance, IndicatorListAdapter indicatorAdapter) {
        instance.indicatorAdapter = indicatorAdapter;
    }

    public static void setList(VIPActivity instance, List<IndicatorEntity> indicatorEntities) {
        instance.indicatorEntities = indicatorEntities;
    }

  /**
   * Performs no injection itself; the activity's fields change only when the static setters are
   * called.
   */
  @Override
  public void injectMembers(VIPActivity instance) {
    // Members are set through the static inject methods.
  }
}
