/*
 * Supplies an RxPermissions helper for a FollowContractView. get() reads the view from the
 * injected provider and passes it to FollowProvidersModule.providePermissions, which builds the
 * helper from the view's activity. That activity must be a FragmentActivity, because the module
 * casts it. Any other type fails with ClassCastException before the null check runs.
 */
package com.valtabex.android.main.di.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.valtabex.android.main.contract.FollowContractView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FollowPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<FollowContractView> viewProvider;

  public FollowPermissionsFactory(Provider<FollowContractView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return providePermissions(viewProvider.get());
  }

  public static FollowPermissionsFactory create(Provider<FollowContractView> viewProvider) {
    return new FollowPermissionsFactory(viewProvider);
  }

  public static RxPermissions providePermissions(FollowContractView view) {
    return Preconditions.checkNotNull(
        FollowProvidersModule.providePermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
