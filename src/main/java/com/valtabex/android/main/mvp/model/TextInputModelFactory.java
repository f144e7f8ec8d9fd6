/*
 * Supplies TextInputModel objects. create captures the repository-manager, Gson and Application
 * providers. Each get() builds a model with the repository manager, then injects the other two
 * through TextInputModelMembersInjector. Every call yields a fresh instance.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextInputModelFactory implements Factory<TextInputModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TextInputModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TextInputModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new TextInputModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public TextInputModel get() {
    // Construction comes before field injection; gson and application are null until the next two
    // statements run.
    TextInputModel instance = new TextInputModel(repositoryManagerProvider.get());
    TextInputModelMembersInjector.injectGson(instance, gsonProvider.get());
    TextInputModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
