/*
 * Produces PhoneBindingInputPhoneModel objects for Dagger. create keeps the three providers. get()
 * constructs a model from the repository manager and then calls
 * PhoneBindingInputPhoneModelMembersInjector to set Gson and Application. A new instance comes
 * back from each call.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneBindingInputPhoneModelFactory implements Factory<PhoneBindingInputPhoneModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PhoneBindingInputPhoneModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PhoneBindingInputPhoneModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PhoneBindingInputPhoneModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PhoneBindingInputPhoneModel get() {
    // The two setters below write into this object, so construction has to happen first.
    PhoneBindingInputPhoneModel instance = new PhoneBindingInputPhoneModel(repositoryManagerProvider.get());
    PhoneBindingInputPhoneModelMembersInjector.injectGson(instance, gsonProvider.get());
    PhoneBindingInputPhoneModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
