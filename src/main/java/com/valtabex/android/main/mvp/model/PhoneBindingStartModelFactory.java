package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import e.c.b;

import f.a.a;

/**
 * Builds PhoneBindingStartModel and fills its gson and application fields each time get() is
 * called.
 */
public final class PhoneBindingStartModelFactory implements b<PhoneBindingStartModel> {
  private final a<IRepositoryManager> repositoryManagerProvider;

  private final a<Gson> gsonProvider;

  private final a<Application> applicationProvider;

  public PhoneBindingStartModelFactory(a<IRepositoryManager> repositoryManagerProvider,
      a<Gson> gsonProvider,
      a<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PhoneBindingStartModelFactory create(a<IRepositoryManager> repositoryManagerProvider,
      a<Gson> gsonProvider,
      a<Application> applicationProvider) {
    return new PhoneBindingStartModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PhoneBindingStartModel get() {
    // Each call asks every provider again, so whether instances are shared depends on the
    // providers, not on this class.
    PhoneBindingStartModel instance = new PhoneBindingStartModel(repositoryManagerProvider.get());
    // Fields are set after construction, so the model's constructor cannot rely on gson or
    // application.
    PhoneBindingStartModelMembersInjector.injectGson(instance, gsonProvider.get());
    PhoneBindingStartModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
