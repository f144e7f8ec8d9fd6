/*
 * Supplies a RecyclerView.LayoutManager for a PrivateVideoView. Each get() takes the view from the
 * injected provider and calls GridProvidersModule.provideLayoutManager, which lays items out in a
 * three-column grid on the view's activity. The static provideLayoutManager does the same for a
 * caller that already holds the view, and throws NullPointerException if the module returns null.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.RecyclerView;

import com.valtabex.android.main.contract.PrivateVideoView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GridLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<PrivateVideoView> viewProvider;

  public GridLayoutManagerFactory(Provider<PrivateVideoView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }

  public static RecyclerView.LayoutManager provideLayoutManager(PrivateVideoView view) {
    return Preconditions.checkNotNull(
        GridProvidersModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GridLayoutManagerFactory create(Provider<PrivateVideoView> viewProvider) {
    return new GridLayoutManagerFactory(viewProvider);
  }
}
