package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import e.c.b;

import f.a.a;

/**
 * Builds SplashModel and fills its gson and application fields each time get() is called.
 */
public final class SplashModelFactory implements b<SplashModel> {
  private final a<IRepositoryManager> repositoryManagerProvider;

  private final a<Gson> gsonProvider;

  private final a<Application> applicationProvider;

  public SplashModelFactory(a<IRepositoryManager> repositoryManagerProvider,
      a<Gson> gsonProvider,
      a<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static SplashModelFactory create(a<IRepositoryManager> repositoryManagerProvider,
      a<Gson> gsonProvider,
      a<Application> applicationProvider) {
    return new SplashModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public SplashModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    SplashModel instance = new SplashModel(repositoryManagerProvider.get());
    SplashModelMembersInjector.injectGson(instance, gsonProvider.get());
    SplashModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
