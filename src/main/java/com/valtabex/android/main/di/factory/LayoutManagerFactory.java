/*
 * Supplies a RecyclerView.LayoutManager for a FeedView. Each get() reads the view from the
 * injected provider and passes it to FeedModule.provideLayoutManager. The result is returned
 * unchanged, except that null becomes a NullPointerException carrying the message below. The
 * create method and the constructor only keep the provider.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.RecyclerView;

import com.valtabex.android.main.contract.FeedView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<FeedView> viewProvider;

  public LayoutManagerFactory(Provider<FeedView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }

  public static RecyclerView.LayoutManager provideLayoutManager(FeedView view) {
    return Preconditions.checkNotNull(
        FeedModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LayoutManagerFactory create(Provider<FeedView> viewProvider) {
    return new LayoutManagerFactory(viewProvider);
  }
}
