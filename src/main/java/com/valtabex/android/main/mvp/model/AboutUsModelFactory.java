/*
 * Builds AboutUsModel objects for Dagger. The static create wraps three providers, and each get()
 * asks the repository-manager provider for the constructor argument, then fills the model's Gson
 * and Application fields through AboutUsModelMembersInjector. Nothing is cached, so every get()
 * queries all three providers again and returns a new instance.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutUsModelFactory implements Factory<AboutUsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AboutUsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static AboutUsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AboutUsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public AboutUsModel get() {
    // The model has to exist before its fields can be set, so construction comes first; gson and
    // application stay null until the two calls below run.
    AboutUsModel instance = new AboutUsModel(repositoryManagerProvider.get());
    AboutUsModelMembersInjector.injectGson(instance, gsonProvider.get());
    AboutUsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
