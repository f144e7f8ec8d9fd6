/*
 * Supplies a CountryListAdapter. get() fetches a List of Country from the injected provider and
 * hands it to CountryProvidersModule.provideAdapter, which wraps it in a new adapter. The static
 * provideAdapter lets callers build the adapter from a list they already hold, with the same null
 * check.
 */
package com.valtabex.android.main.di.factory;

import com.blongho.country_data.Country;
import com.valtabex.android.main.mvp.ui.adapter.CountryListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.List;

public final class CountryListAdapterFactory implements Factory<CountryListAdapter> {
  private final Provider<List<Country>> listProvider;

  public CountryListAdapterFactory(Provider<List<Country>> listProvider) {
    this.listProvider = listProvider;
  }

  @Override
  public CountryListAdapter get() {
    return provideAdapter(listProvider.get());
  }

  public static CountryListAdapterFactory create(Provider<List<Country>> listProvider) {
    return new CountryListAdapterFactory(listProvider);
  }

  public static CountryListAdapter provideAdapter(List<Country> list) {
    return Preconditions.checkNotNull(
        CountryProvidersModule.provideAdapter(list), "Cannot return null from a non-@Nullable @Provides method");
  }
}
