/*
 * Creates GetCoinsModel objects. The three providers are kept from create until get() runs. Each
 * get() constructs the model with a repository manager, then injects Gson and the Application
 * through GetCoinsModelMembersInjector, in that order. Every call yields a fresh, fully populated
 * instance.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCoinsModelFactory implements Factory<GetCoinsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public GetCoinsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static GetCoinsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                     Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new GetCoinsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public GetCoinsModel get() {
    // The constructor receives only the repository manager; the other two dependencies can only be
    // assigned once this object exists.
    GetCoinsModel instance = new GetCoinsModel(repositoryManagerProvider.get());
    GetCoinsModelMembersInjector.injectGson(instance, gsonProvider.get());
    GetCoinsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
