/*
 * Builds a new NewUserAwardModel on every get(): the repository manager is a constructor argument,
 * and gson and application are written afterward through NewUserAwardModelMembersInjector. No
 * instance is retained, so separate calls never return the same model.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds NewUserAwardModel and fills its gson and application fields each time get() is called.
 */
public final class NewUserAwardModelFactory implements Factory<NewUserAwardModel> {
  /**
   * The factory keeps providers, not values, so each get() asks every provider again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public NewUserAwardModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same three providers in the same order
   * without any checks.
   */
  public static NewUserAwardModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new NewUserAwardModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public NewUserAwardModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    NewUserAwardModel instance = new NewUserAwardModel(repositoryManagerProvider.get());
    // If a provider throws, get() exits and the constructed model is not returned; gson and
    // application are independent fields, so these two calls work in either order.
    NewUserAwardModelMembersInjector.injectGson(instance, gsonProvider.get());
    NewUserAwardModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
