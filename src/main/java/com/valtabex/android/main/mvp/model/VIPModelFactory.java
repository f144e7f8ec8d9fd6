/*
 * Supplies a new VIPModel on every get(): the repository manager is passed to the constructor,
 * then VIPModelMembersInjector writes in the Gson and Application taken from their providers. The
 * factory stores only the three providers, so it never reuses a model between calls.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds VIPModel and fills its gson and application fields each time get() is called.
 */
public final class VIPModelFactory implements Factory<VIPModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public VIPModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static VIPModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                     Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new VIPModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public VIPModel get() {
    // Construct first, then set the fields; until both setter calls return, gson and application
    // on the new model are still null.
    VIPModel instance = new VIPModel(repositoryManagerProvider.get());
    VIPModelMembersInjector.injectGson(instance, gsonProvider.get());
    VIPModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
