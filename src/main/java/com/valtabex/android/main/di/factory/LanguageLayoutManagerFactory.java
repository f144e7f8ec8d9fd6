/*
 * Supplies a RecyclerView.LayoutManager for a LanguageView. Each get() resolves the view through
 * the injected provider and passes it to LanguageProvidersModule.provideLayoutManager, which
 * creates a new vertical LinearLayoutManager on the view's activity.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.RecyclerView;

import com.valtabex.android.main.contract.LanguageView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LanguageLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<LanguageView> viewProvider;

  public LanguageLayoutManagerFactory(Provider<LanguageView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }

  public static LanguageLayoutManagerFactory create(
      Provider<LanguageView> viewProvider) {
    return new LanguageLayoutManagerFactory(viewProvider);
  }

  /**
   * Callable without a factory instance. A null result from the module raises NullPointerException
   * with the message below.
   */
  public static RecyclerView.LayoutManager provideLayoutManager(LanguageView view) {
    return Preconditions.checkNotNull(
        LanguageProvidersModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
