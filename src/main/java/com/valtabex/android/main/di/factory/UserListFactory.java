/*
 * One shared stateless instance is reached through INSTANCE(). Each get calls
 * UserModule.provideUsers and so returns a new empty user list.
 */
package com.valtabex.android.main.di.factory;

import com.valtabex.android.main.mvp.model.entity.User;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserListFactory implements Factory<List<User>> {
  private static final UserListFactory INSTANCE = new UserListFactory();

  @Override
  public List<User> get() {
    return provideUsers();
  }

  public static UserListFactory INSTANCE() {
    return INSTANCE;
  }

  public static List<User> provideUsers() {
    return Preconditions.checkNotNull(UserModule.provideUsers(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
