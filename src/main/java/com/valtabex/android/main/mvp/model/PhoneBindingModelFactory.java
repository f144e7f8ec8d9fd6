/*
 * Supplies PhoneBindingModel instances. create holds providers for the repository manager, Gson
 * and the Application. Each get() constructs the model with the repository manager, then hands the
 * other two dependencies to PhoneBindingModelMembersInjector. No instance is reused between calls.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneBindingModelFactory implements Factory<PhoneBindingModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PhoneBindingModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PhoneBindingModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PhoneBindingModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PhoneBindingModel get() {
    // Construction comes before field injection because the setters need a target object; gson and
    // application are null until then.
    PhoneBindingModel instance = new PhoneBindingModel(repositoryManagerProvider.get());
    PhoneBindingModelMembersInjector.injectGson(instance, gsonProvider.get());
    PhoneBindingModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
