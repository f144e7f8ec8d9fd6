/*
 * Supplies a RecyclerView.LayoutManager for a CountryContractView. Each get() reads the view from
 * the injected provider and passes it to CountryProvidersModule.provideLayoutManager, which builds
 * a vertical LinearLayoutManager on the view's activity. A null from the module is reported as a
 * NullPointerException with the message below.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.RecyclerView;

import com.valtabex.android.main.contract.CountryContractView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CountryLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  /**
   * This provider is queried on every get(), and the module builds a new layout manager per call.
   */
  private final Provider<CountryContractView> viewProvider;

  public CountryLayoutManagerFactory(Provider<CountryContractView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }

  public static RecyclerView.LayoutManager provideLayoutManager(CountryContractView view) {
    return Preconditions.checkNotNull(
        CountryProvidersModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CountryLayoutManagerFactory create(Provider<CountryContractView> viewProvider) {
    return new CountryLayoutManagerFactory(viewProvider);
  }
}
