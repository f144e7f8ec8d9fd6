/*
 * A single shared stateless instance is returned by the INSTANCE() accessor. Each get still calls
 * IndicatorModule.provideIndicators and so returns a new, empty indicator list.
 */
package com.valtabex.android.main.di.factory;

import com.valtabex.android.main.mvp.model.entity.IndicatorEntity;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IndicatorListFactory implements Factory<List<IndicatorEntity>> {
  private static final IndicatorListFactory INSTANCE = new IndicatorListFactory();

  @Override
  public List<IndicatorEntity> get() {
    return provideIndicators();
  }

  public static IndicatorListFactory INSTANCE() {
    return INSTANCE;
  }

  public static List<IndicatorEntity> provideIndicators() {
    return Preconditions.checkNotNull(IndicatorModule.provideIndicators(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
