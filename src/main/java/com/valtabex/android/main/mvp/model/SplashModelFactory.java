/*
 * Creates SplashModel instances. create stores the repository-manager, Gson and Application
 * providers. Each get() constructs a model with the repository manager, then sets its Gson and
 * Application fields via SplashModelMembersInjector. Nothing is cached between calls.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashModelFactory implements Factory<SplashModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SplashModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SplashModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SplashModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public SplashModel get() {
    // A new model is built here on every call, so callers needing one shared instance must get
    // that from scoping outside this factory.
    SplashModel instance = new SplashModel(repositoryManagerProvider.get());
    SplashModelMembersInjector.injectGson(instance, gsonProvider.get());
    SplashModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
