/*
 * Returns a new MessagesModel from each get(): the constructor takes the repository manager, then
 * MessagesModelMembersInjector writes gson and application. No model is cached, so two calls
 * return two distinct objects.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MessagesModel and fills its gson and application fields each time get() is called.
 */
public final class MessagesModelFactory implements Factory<MessagesModel> {
  /**
   * Only providers are stored, so every get() requests fresh values from all three.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MessagesModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static MessagesModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MessagesModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public MessagesModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    MessagesModel instance = new MessagesModel(repositoryManagerProvider.get());
    // When a provider throws, get() stops and the model is never returned; each setter writes its
    // own field, so these two lines can be swapped freely.
    MessagesModelMembersInjector.injectGson(instance, gsonProvider.get());
    MessagesModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
