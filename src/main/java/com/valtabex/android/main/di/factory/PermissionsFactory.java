/*
 * Supplies an RxPermissions helper for a ChatView. get() reads the view from the injected provider
 * and passes it to PermissionsModule.providePermissions, which builds the helper from the view's
 * activity. A null result becomes a NullPointerException. An activity that is not a
 * FragmentActivity fails earlier, on the module's cast.
 */
package com.valtabex.android.main.di.factory;

import com.tbruyelle.rxpermissions2.RxPermissions;

import com.valtabex.android.main.contract.ChatView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PermissionsFactory implements Factory<RxPermissions> {
  private final Provider<ChatView> viewProvider;

  public PermissionsFactory(Provider<ChatView> viewProvider) {
    this.viewProvider = viewProvider;
  }

  @Override
  public RxPermissions get() {
    return providePermissions(viewProvider.get());
  }

  public static RxPermissions providePermissions(ChatView view) {
    return Preconditions.checkNotNull(
        PermissionsModule.providePermissions(view), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PermissionsFactory create(Provider<ChatView> viewProvider) {
    return new PermissionsFactory(viewProvider);
  }
}
