/*
 * Supplies RxPermissions for a PermissionView by delegating to UserModule.provideRxPermissions,
 * which casts the view's activity to FragmentActivity. The view is taken from the provider on each
 * get, and each call yields a new RxPermissions object.
 */
package com.valtabex.android.main.di.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.android.main.contract.PermissionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RxPermissionsFactory implements Factory<RxPermissions> {
  private final Provider<PermissionView> fragmentProvider;

  public RxPermissionsFactory(Provider<PermissionView> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(fragmentProvider.get());
  }

  public static RxPermissionsFactory create(Provider<PermissionView> fragmentProvider) {
    return new RxPermissionsFactory(fragmentProvider);
  }

  /**
   * A null result from the module throws instead of being returned.
   */
  public static RxPermissions provideRxPermissions(PermissionView view) {
    return Preconditions.checkNotNull(UserModule.provideRxPermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
