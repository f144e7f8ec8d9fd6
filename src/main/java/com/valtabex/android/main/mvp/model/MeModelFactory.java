/*
 * Supplies a new MeModel on every get(): the repository manager goes into the constructor, then
 * gson and application are written through MeModelMembersInjector. Nothing is cached here, so two
 * calls give two separate models.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MeModel and fills its gson and application fields each time get() is called.
 */
public final class MeModelFactory implements Factory<MeModel> {
  /**
   * Providers are kept instead of their values, so each get() asks all three again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public MeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static alternative to the constructor with the same three providers in the same order; it adds
   * no checks.
   */
  public static MeModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new MeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public MeModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    MeModel instance = new MeModel(repositoryManagerProvider.get());
    // If a provider throws here, get() ends and the constructed model is never returned; the two
    // setters write separate fields, so swapping them changes nothing.
    MeModelMembersInjector.injectGson(instance, gsonProvider.get());
    MeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
