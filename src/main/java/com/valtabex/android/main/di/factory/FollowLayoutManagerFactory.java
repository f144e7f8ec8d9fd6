/*
 * Supplies a RecyclerView.LayoutManager for a FollowContractView. Each get() takes the current
 * view from the injected provider and delegates to FollowProvidersModule.provideLayoutManager,
 * which returns a new vertical LinearLayoutManager on the view's activity. The create method and
 * the constructor only store the provider.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.RecyclerView;

import com.valtabex.android.main.contract.FollowContractView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FollowLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<FollowContractView> viewProvider;

  public FollowLayoutManagerFactory(Provider<FollowContractView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(viewProvider.get());
  }

  public static FollowLayoutManagerFactory create(
      Provider<FollowContractView> viewProvider) {
    return new FollowLayoutManagerFactory(viewProvider);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, so this method
   * never hands back null.
   */
  public static RecyclerView.LayoutManager provideLayoutManager(FollowContractView view) {
    return Preconditions.checkNotNull(
        FollowProvidersModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
