/*
 * Yields a new AnchorsModel per get(), passing the repository manager to the constructor and then
 * setting gson and application through AnchorsModelMembersInjector. The providers are held,
 * unqueried, until then.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AnchorsModel and fills its gson and application fields each time get() is called.
 */
public final class AnchorsModelFactory implements Factory<AnchorsModel> {
  /**
   * Consumed by the constructor call, before either field injection runs.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AnchorsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Equivalent to calling the constructor; it only stores the providers.
   */
  public static AnchorsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AnchorsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public AnchorsModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    AnchorsModel instance = new AnchorsModel(repositoryManagerProvider.get());
    // Each call re-queries the Gson provider, so sharing depends on how that provider was built.
    AnchorsModelMembersInjector.injectGson(instance, gsonProvider.get());
    // A null from the application provider is stored as is, since the injector does no check.
    AnchorsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
