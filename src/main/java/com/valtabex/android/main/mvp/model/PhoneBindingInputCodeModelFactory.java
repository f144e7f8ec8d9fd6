/*
 * Creates PhoneBindingInputCodeModel instances. The repository-manager, Gson and Application
 * providers are captured by create. On each get() the model is built with a repository manager,
 * then its Gson and Application fields are filled via PhoneBindingInputCodeModelMembersInjector.
 * Every call queries all three providers and returns an independent object.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneBindingInputCodeModelFactory implements Factory<PhoneBindingInputCodeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PhoneBindingInputCodeModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                                    Provider<Gson> gsonProvider,
                                    Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PhoneBindingInputCodeModelFactory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PhoneBindingInputCodeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PhoneBindingInputCodeModel get() {
    // Until the next two lines run, this instance has only its repository manager; gson and
    // application are still null.
    PhoneBindingInputCodeModel instance = new PhoneBindingInputCodeModel(repositoryManagerProvider.get());
    PhoneBindingInputCodeModelMembersInjector.injectGson(instance, gsonProvider.get());
    PhoneBindingInputCodeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
