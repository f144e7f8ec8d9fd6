/*
 * Supplies a new RankingModel every time the dependency graph asks for one: the repository manager
 * is passed to the constructor, then Gson and Application are fetched and written into the object
 * through RankingModelMembersInjector's static setters. Nothing is cached, so two get() calls give
 * two separate models, and each call asks every provider exactly once, in the order repository
 * manager, Gson, Application.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds RankingModel and fills its gson and application fields each time get() is called.
 */
public final class RankingModelFactory implements Factory<RankingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public RankingModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Equivalent to calling the constructor; the providers are stored and none of them is called
   * yet.
   */
  public static RankingModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new RankingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public RankingModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    RankingModel instance = new RankingModel(repositoryManagerProvider.get());
    RankingModelMembersInjector.injectGson(instance, gsonProvider.get());
    RankingModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
