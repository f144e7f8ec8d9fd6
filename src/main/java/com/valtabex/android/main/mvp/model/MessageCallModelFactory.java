/*
 * Produces a fresh MessageCallModel each time get() runs: the repository manager is passed to the
 * constructor, and gson and application are then set through MessageCallModelMembersInjector. No
 * instance is kept, so repeated calls never share a model.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MessageCallModel and fills its gson and application fields each time get() is called.
 */
public final class MessageCallModelFactory implements Factory<MessageCallModel> {
  /**
   * The providers themselves are stored, not their results, so every get() asks each one again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MessageCallModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static shortcut for the constructor; it takes the same three providers in the same order and
   * checks none of them.
   */
  public static MessageCallModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new MessageCallModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public MessageCallModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    MessageCallModel instance = new MessageCallModel(repositoryManagerProvider.get());
    // A provider that throws stops get() before the model is returned; gson and application go to
    // different fields, so the order of these two calls does not matter.
    MessageCallModelMembersInjector.injectGson(instance, gsonProvider.get());
    MessageCallModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
