/*
 * Wraps the user list from the supplied provider in a UserAdapter via UserModule.provideAdapter,
 * typed only as RecyclerView.Adapter. Each get fetches the list again and builds a new adapter.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.RecyclerView;

import com.valtabex.android.main.mvp.model.entity.User;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UserAdapterFactory implements Factory<RecyclerView.Adapter> {
  private final Provider<List<User>> userListProvider;

  public UserAdapterFactory(Provider<List<User>> userListProvider) {
    this.userListProvider = userListProvider;
  }

  @Override
  public RecyclerView.Adapter get() {
    return provideAdapter(userListProvider.get());
  }

  public static UserAdapterFactory create(Provider<List<User>> userListProvider) {
    return new UserAdapterFactory(userListProvider);
  }

  /**
   * Throws if the module returns null.
   */
  public static RecyclerView.Adapter provideAdapter(List<User> userList) {
    return Preconditions.checkNotNull(UserModule.provideAdapter(userList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
