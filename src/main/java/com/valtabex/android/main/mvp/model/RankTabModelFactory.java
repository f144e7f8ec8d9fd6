/*
 * Supplies a new RankTabModel on each get(): the repository manager goes into the constructor, and
 * gson and application are then set through RankTabModelMembersInjector. No instance is cached, so
 * two calls always give two distinct models.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RankTabModel and fills its gson and application fields each time get() is called.
 */
public final class RankTabModelFactory implements Factory<RankTabModel> {
  /**
   * Only providers are kept, so every get() asks each of them for a value again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RankTabModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static equivalent of the constructor with the same three providers in the same order; it
   * performs no checks.
   */
  public static RankTabModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RankTabModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public RankTabModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    RankTabModel instance = new RankTabModel(repositoryManagerProvider.get());
    // Should a provider throw, get() stops and the model built above is never returned; gson and
    // application are independent fields, so their order here is free.
    RankTabModelMembersInjector.injectGson(instance, gsonProvider.get());
    RankTabModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
