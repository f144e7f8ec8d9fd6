/*
 * Builds a new FeedBackModel whenever get() is called, constructing it from the repository manager
 * and then assigning gson and application via FeedBackModelMembersInjector.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FeedBackModel and fills its gson and application fields each time get() is called.
 */
public final class FeedBackModelFactory implements Factory<FeedBackModel> {
  /**
   * Queried inside get() only, right before construction.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public FeedBackModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Returns a new factory each call, identical to using the constructor.
   */
  public static FeedBackModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new FeedBackModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public FeedBackModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    FeedBackModel instance = new FeedBackModel(repositoryManagerProvider.get());
    // Gson is fetched per call; a provider returning the same instance makes all models share it.
    FeedBackModelMembersInjector.injectGson(instance, gsonProvider.get());
    FeedBackModelMembersInjector.injectApplication(instance, applicationProvider.get());
    // An exception from any provider aborts get() before this return, so no partly set model
    // escapes.
    return instance;
  }
}
