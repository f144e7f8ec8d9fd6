/*
 * Stateless supplier of a Country list. The single INSTANCE can be reused by any caller, while
 * each get() returns a new empty ArrayList created by CountryProvidersModule.provideList.
 */
package com.valtabex.android.main.di.factory;

import com.blongho.country_data.Country;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class CountryListFactory implements Factory<List<Country>> {
  private static final CountryListFactory INSTANCE = new CountryListFactory();

  @Override
  public List<Country> get() {
    return provideList();
  }

  public static List<Country> provideList() {
    return Preconditions.checkNotNull(
        CountryProvidersModule.provideList(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CountryListFactory getInstance() {
      return INSTANCE;
  }
}
