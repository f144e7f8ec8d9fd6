/*
 * Creates one FollowModel per get(): the repository manager is the constructor argument, and
 * FollowModelMembersInjector then writes gson and application. The factory holds nothing but its
 * three providers.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FollowModel and fills its gson and application fields each time get() is called.
 */
public final class FollowModelFactory implements Factory<FollowModel> {
  /**
   * Only this provider's value reaches the model's constructor.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FollowModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static creator matching the constructor; no provider is called here.
   */
  public static FollowModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new FollowModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public FollowModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    FollowModel instance = new FollowModel(repositoryManagerProvider.get());
    // Providers are consulted per call, so instance sharing follows their scoping rather than this
    // factory.
    FollowModelMembersInjector.injectGson(instance, gsonProvider.get());
    FollowModelMembersInjector.injectApplication(instance, applicationProvider.get());
    // The factory keeps no reference to the new model.
    return instance;
  }
}
