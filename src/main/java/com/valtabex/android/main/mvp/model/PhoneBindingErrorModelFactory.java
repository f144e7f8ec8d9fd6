/*
 * Creates a new PhoneBindingErrorModel on each get(): the repository manager is passed to the
 * constructor, and gson and application are then written through
 * PhoneBindingErrorModelMembersInjector. The factory keeps no instance, so every call returns a
 * separate model.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PhoneBindingErrorModel and fills its gson and application fields each time get() is called.
 */
public final class PhoneBindingErrorModelFactory implements Factory<PhoneBindingErrorModel> {
  /**
   * The stored values are providers, so each get() asks all three for their current results.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PhoneBindingErrorModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static route to the constructor; it accepts the same three providers in the same order and
   * validates none of them.
   */
  public static PhoneBindingErrorModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PhoneBindingErrorModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PhoneBindingErrorModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    PhoneBindingErrorModel instance = new PhoneBindingErrorModel(repositoryManagerProvider.get());
    // If any provider throws, get() stops and the model constructed above never reaches the
    // caller; gson and application are separate fields, so these two calls can run in either
    // order.
    PhoneBindingErrorModelMembersInjector.injectGson(instance, gsonProvider.get());
    PhoneBindingErrorModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
