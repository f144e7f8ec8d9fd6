/*
 * Produces AnchorDetailModel instances on demand. create stores the repository-manager, Gson and
 * Application providers. Each get() builds a new model from the repository manager, then passes
 * the Gson and Application to AnchorDetailModelMembersInjector's static setters. There is no
 * caching, so scoping depends on whatever component wraps this factory.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnchorDetailModelFactory implements Factory<AnchorDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AnchorDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static AnchorDetailModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AnchorDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public AnchorDetailModel get() {
    // All three providers are read on every get(), so any scoping of Gson or Application is
    // decided by those providers and not here.
    AnchorDetailModel instance = new AnchorDetailModel(repositoryManagerProvider.get());
    AnchorDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    AnchorDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
