/*
 * Supplies a new SettingsModel on every get(): the constructor receives the repository manager,
 * and the Gson and Application values are then written in by SettingsModelMembersInjector. Each
 * call reads each of the three providers once, repository manager first, and no model is kept
 * between calls, so callers that need one shared SettingsModel must keep it themselves.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SettingsModel and fills its gson and application fields each time get() is called.
 */
public final class SettingsModelFactory implements Factory<SettingsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SettingsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static form of the constructor; building the factory calls none of the providers.
   */
  public static SettingsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SettingsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public SettingsModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    SettingsModel instance = new SettingsModel(repositoryManagerProvider.get());
    SettingsModelMembersInjector.injectGson(instance, gsonProvider.get());
    SettingsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
