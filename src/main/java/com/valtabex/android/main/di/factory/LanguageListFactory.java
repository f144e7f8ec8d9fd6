/*
 * Supplies the LanguageEntity list through LanguageProvidersModule.provideList. The factory has no
 * state, so it is exposed as one shared INSTANCE. Each get() still returns a new, empty, mutable
 * ArrayList.
 */
package com.valtabex.android.main.di.factory;

import com.valtabex.android.main.mvp.model.entity.LanguageEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class LanguageListFactory implements Factory<List<LanguageEntity>> {
  private static final LanguageListFactory INSTANCE = new LanguageListFactory();

  @Override
  public List<LanguageEntity> get() {
    return provideList();
  }

  public static List<LanguageEntity> provideList() {
    return Preconditions.checkNotNull(
        LanguageProvidersModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LanguageListFactory getInstance() {
      return INSTANCE;
  }
}
