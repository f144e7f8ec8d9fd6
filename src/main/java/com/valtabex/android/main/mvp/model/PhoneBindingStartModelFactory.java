/*
 * Builds PhoneBindingStartModel objects on request. create captures three providers. get() makes
 * the model from a repository manager, then injects Gson and Application through
 * PhoneBindingStartModelMembersInjector. Each call re-reads every provider and returns a separate
 * object.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneBindingStartModelFactory implements Factory<PhoneBindingStartModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PhoneBindingStartModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static PhoneBindingStartModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PhoneBindingStartModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PhoneBindingStartModel get() {
    // Only the repository manager goes through the constructor; the remaining dependencies are
    // assigned to fields right after.
    PhoneBindingStartModel instance = new PhoneBindingStartModel(repositoryManagerProvider.get());
    PhoneBindingStartModelMembersInjector.injectGson(instance, gsonProvider.get());
    PhoneBindingStartModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
