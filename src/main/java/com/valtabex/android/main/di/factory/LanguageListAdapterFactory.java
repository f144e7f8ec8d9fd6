/*
 * Supplies a LanguageListAdapter. get() obtains a List of LanguageEntity from the injected
 * provider and passes it to LanguageProvidersModule.provideAdapter, which builds the adapter
 * around it.
 */
package com.valtabex.android.main.di.factory;

import com.valtabex.android.main.mvp.model.entity.LanguageEntity;
import com.valtabex.android.main.mvp.ui.adapter.LanguageListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

public final class LanguageListAdapterFactory implements Factory<LanguageListAdapter> {
  /**
   * Asked for a list on every get(), so whether two adapters share one list depends on this
   * provider, not on the factory.
   */
  private final Provider<List<LanguageEntity>> listProvider;

  public LanguageListAdapterFactory(Provider<List<LanguageEntity>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public LanguageListAdapter get() {
    return provideAdapter(listProvider.get());
  }

  public static LanguageListAdapterFactory create(Provider<List<LanguageEntity>> listProvider) {
    return new LanguageListAdapterFactory(listProvider);
  }

  public static LanguageListAdapter provideAdapter(List<LanguageEntity> list) {
    return Preconditions.checkNotNull(
        LanguageProvidersModule.provideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
