/*
 * Returns a fresh PhoneBindingVerifyModel from every get(): the repository manager goes to the
 * constructor, then gson and application are set through PhoneBindingVerifyModelMembersInjector.
 * Nothing is cached, so each call hands back a separate model.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PhoneBindingVerifyModel and fills its gson and application fields each time get() is called.
 */
public final class PhoneBindingVerifyModelFactory implements Factory<PhoneBindingVerifyModel> {
  /**
   * Only providers are stored, so each get() requests new values from all three of them.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PhoneBindingVerifyModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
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
  public static PhoneBindingVerifyModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PhoneBindingVerifyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PhoneBindingVerifyModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    PhoneBindingVerifyModel instance = new PhoneBindingVerifyModel(repositoryManagerProvider.get());
    // When a provider throws, get() exits and the model built above is never returned; gson and
    // application are distinct fields, so the order of these two calls does not matter.
    PhoneBindingVerifyModelMembersInjector.injectGson(instance, gsonProvider.get());
    PhoneBindingVerifyModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
