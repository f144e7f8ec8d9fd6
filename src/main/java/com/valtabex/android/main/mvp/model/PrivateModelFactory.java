/*
 * Produces a new PrivateModel on every get(): the repository manager is a constructor argument,
 * and gson and application follow through PrivateModelMembersInjector. Nothing is cached, so two
 * calls give two separate models.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PrivateModel and fills its gson and application fields each time get() is called.
 */
public final class PrivateModelFactory implements Factory<PrivateModel> {
  /**
   * The factory keeps providers, not values, so each get() queries every one of them again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PrivateModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static alternative to the constructor, same three providers in the same order, with no checks
   * added.
   */
  public static PrivateModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new PrivateModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PrivateModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    PrivateModel instance = new PrivateModel(repositoryManagerProvider.get());
    // A provider that throws ends get() before the model is returned; gson and application sit in
    // separate fields, so these two calls work in either order.
    PrivateModelMembersInjector.injectGson(instance, gsonProvider.get());
    PrivateModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
