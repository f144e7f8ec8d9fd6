/*
 * Supplies a new PhoneBindingSuccessModel per get(): the constructor receives the repository
 * manager, and gson and application are filled afterward through
 * PhoneBindingSuccessModelMembersInjector. No model is held between calls, so two calls always
 * return two distinct instances.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PhoneBindingSuccessModel and fills its gson and application fields each time get() is called.
 */
public final class PhoneBindingSuccessModelFactory implements Factory<PhoneBindingSuccessModel> {
  /**
   * Providers rather than their values are kept, so every get() asks each provider again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PhoneBindingSuccessModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same three providers in the same order and
   * applying no checks.
   */
  public static PhoneBindingSuccessModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PhoneBindingSuccessModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PhoneBindingSuccessModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    PhoneBindingSuccessModel instance = new PhoneBindingSuccessModel(repositoryManagerProvider.get());
    // Should a provider throw, get() ends and the constructed model is never returned; each setter
    // writes its own field, so swapping these two lines has no effect.
    PhoneBindingSuccessModelMembersInjector.injectGson(instance, gsonProvider.get());
    PhoneBindingSuccessModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
