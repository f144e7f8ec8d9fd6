/*
 * Adapts FeedModule.provideRxPermissions to Dagger's Factory type: get() pulls the view and
 * delegates to the static providePermissions, which null-checks the module's result before
 * returning it.
 */
package com.valtabex.android.main.di.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.valtabex.android.main.contract.FeedView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the feed screen's RxPermissions; each get() pulls the current view from the
 * provider.
 */
public final class FeedRxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<FeedView> viewProvider;

  public FeedRxPermissionsFactory(Provider<FeedView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    // Nothing is cached here; each call reaches the module again, so whether callers share one
    // RxPermissions depends on the module.
    return providePermissions(viewProvider.get());
  }

  /**
   * A null result from FeedModule.provideRxPermissions fails here with a NullPointerException
   * instead of propagating.
   */
  public static RxPermissions providePermissions(FeedView view) {
    return Preconditions.checkNotNull(
        FeedModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the provider is not queried until get().
   */
  public static FeedRxPermissionsFactory create(Provider<FeedView> viewProvider) {
    return new FeedRxPermissionsFactory(viewProvider);
  }
}
