/*
 * Supplies a two-column GridLayoutManager for a PermissionView via
 * UserModule.provideLayoutManager. The view is taken from the provider on every get, so the
 * manager is bound to whichever activity that view reports at that moment.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.RecyclerView;

import com.valtabex.android.main.contract.PermissionView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final Provider<PermissionView> fragmentProvider;

  public UserLayoutManagerFactory(Provider<PermissionView> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(fragmentProvider.get());
  }

  public static UserLayoutManagerFactory create(Provider<PermissionView> fragmentProvider) {
    return new UserLayoutManagerFactory(fragmentProvider);
  }

  /**
   * The module builds a new grid manager on each call, and a null result throws.
   */
  public static RecyclerView.LayoutManager provideLayoutManager(PermissionView view) {
    return Preconditions.checkNotNull(UserModule.provideLayoutManager(view), "Cannot return null from a non-@Nullable @Provides method");
  }
}
