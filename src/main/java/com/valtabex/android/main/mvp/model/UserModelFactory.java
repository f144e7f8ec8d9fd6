/*
 * Supplies a new UserModel per get(), built from whatever the repository manager provider returns
 * at that moment. Only the provider is stored, so the manager is looked up on each call and two
 * calls return two distinct models.
 */
package com.valtabex.android.main.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds UserModel from the repository manager each time get() is called; the model has no
 * injected fields.
 */
public final class UserModelFactory implements Factory<UserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserModelFactory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  public static UserModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserModelFactory(repositoryManagerProvider);
  }

  @Override
  public UserModel get() {
    return new UserModel(repositoryManagerProvider.get());
  }
}
