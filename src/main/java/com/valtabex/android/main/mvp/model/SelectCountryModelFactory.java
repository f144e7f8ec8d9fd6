/*
 * Supplies a new SelectCountryModel on each get(): the repository manager provider is read for the
 * constructor argument, then the Gson and Application providers are read and their values set on
 * the object by SelectCountryModelMembersInjector. The factory keeps only the three providers, so
 * it caches no model and every call returns a distinct instance.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SelectCountryModel and fills its gson and application fields each time get() is called.
 */
public final class SelectCountryModelFactory implements Factory<SelectCountryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SelectCountryModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static shortcut for the constructor; no provider is called until get().
   */
  public static SelectCountryModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new SelectCountryModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public SelectCountryModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    SelectCountryModel instance = new SelectCountryModel(repositoryManagerProvider.get());
    // If a provider throws at this point, the exception leaves get() and the partly filled model
    // is never handed out.
    SelectCountryModelMembersInjector.injectGson(instance, gsonProvider.get());
    SelectCountryModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
