/*
 * Creates a fresh ProfileModel for each get(): the constructor takes the repository manager, then
 * ProfileModelMembersInjector writes gson and application. No model is retained, so separate calls
 * return separate objects.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ProfileModel and fills its gson and application fields each time get() is called.
 */
public final class ProfileModelFactory implements Factory<ProfileModel> {
  /**
   * Providers are stored rather than their results, so every get() asks all three again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ProfileModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static route to the constructor taking the same three providers in order; it validates none of
   * them.
   */
  public static ProfileModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new ProfileModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public ProfileModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    ProfileModel instance = new ProfileModel(repositoryManagerProvider.get());
    // If a provider throws, get() ends and the constructed model is never handed back; each setter
    // writes its own field, so these two lines can be swapped.
    ProfileModelMembersInjector.injectGson(instance, gsonProvider.get());
    ProfileModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
