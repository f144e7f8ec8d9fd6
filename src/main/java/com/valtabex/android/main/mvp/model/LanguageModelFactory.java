/*
 * Returns a new LanguageModel per get() call: the repository manager goes to the constructor, then
 * LanguageModelMembersInjector writes gson and application. Building the factory only stores
 * providers.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LanguageModel and fills its gson and application fields each time get() is called.
 */
public final class LanguageModelFactory implements Factory<LanguageModel> {
  /**
   * Its value is the model's sole constructor argument.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LanguageModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Same effect as the constructor, offered as a static call.
   */
  public static LanguageModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LanguageModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public LanguageModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    LanguageModel instance = new LanguageModel(repositoryManagerProvider.get());
    // Both providers are asked again per call, so repeated get() calls share a Gson only if the
    // provider does.
    LanguageModelMembersInjector.injectGson(instance, gsonProvider.get());
    LanguageModelMembersInjector.injectApplication(instance, applicationProvider.get());
    // Nothing is cached between calls.
    return instance;
  }
}
