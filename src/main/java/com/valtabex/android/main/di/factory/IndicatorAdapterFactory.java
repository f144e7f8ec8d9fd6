/*
 * Produces an IndicatorListAdapter from the indicator list given by the provider, using
 * IndicatorModule.provideAdapter. The list is read on every get, so the adapter and other
 * consumers see the same entries only when that provider returns a shared list.
 */
package com.valtabex.android.main.di.factory;

import com.valtabex.android.main.mvp.model.entity.IndicatorEntity;
import com.valtabex.android.main.mvp.ui.adapter.IndicatorListAdapter;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class IndicatorAdapterFactory implements Factory<IndicatorListAdapter> {
  private final Provider<List<IndicatorEntity>> indicatorsProvider;

  public IndicatorAdapterFactory(Provider<List<IndicatorEntity>> indicatorsProvider) {
    this.indicatorsProvider = indicatorsProvider;
  }

  @Override
  public IndicatorListAdapter get() {
    return provideAdapter(indicatorsProvider.get());
  }

  public static IndicatorAdapterFactory create(
      Provider<List<IndicatorEntity>> indicatorsProvider) {
    return new IndicatorAdapterFactory(indicatorsProvider);
  }

  /**
   * The module builds a new adapter on each call, and a null return is turned into a thrown
   * exception.
   */
  public static IndicatorListAdapter provideAdapter(List<IndicatorEntity> indicatorEntityList) {
    return Preconditions.checkNotNull(IndicatorModule.provideAdapter(indicatorEntityList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
