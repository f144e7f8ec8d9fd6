/*
 * Makes StatusAnchorsModel objects. Three providers are held from create onward. Each get()
 * constructs the model with a repository manager, then fills Gson and Application through
 * StatusAnchorsModelMembersInjector. Every call returns its own instance.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatusAnchorsModelFactory implements Factory<StatusAnchorsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public StatusAnchorsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static StatusAnchorsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new StatusAnchorsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public StatusAnchorsModel get() {
    // Field setters run only after this line; before then gson and application hold null.
    StatusAnchorsModel instance = new StatusAnchorsModel(repositoryManagerProvider.get());
    StatusAnchorsModelMembersInjector.injectGson(instance, gsonProvider.get());
    StatusAnchorsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
