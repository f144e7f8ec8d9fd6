/*
 * Creates a new MessageHistoryModel per get() call: it builds the model with the repository
 * manager, then fills gson and application through MessageHistoryModelMembersInjector. The factory
 * holds no instance, so each call yields a separate model.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MessageHistoryModel and fills its gson and application fields each time get() is called.
 */
public final class MessageHistoryModelFactory implements Factory<MessageHistoryModel> {
  /**
   * Providers are held rather than the objects they give, so each get() queries all three again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MessageHistoryModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static equivalent of the constructor that takes the same three providers in the same order and
   * does no checking.
   */
  public static MessageHistoryModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MessageHistoryModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public MessageHistoryModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    MessageHistoryModel instance = new MessageHistoryModel(repositoryManagerProvider.get());
    // Should a provider throw, get() ends and the model built above is never handed out; the two
    // setters touch different fields, so their order is interchangeable.
    MessageHistoryModelMembersInjector.injectGson(instance, gsonProvider.get());
    MessageHistoryModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
