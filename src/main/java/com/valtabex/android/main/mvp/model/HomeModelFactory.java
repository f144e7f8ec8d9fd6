package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import e.c.b;

import f.a.a;

/**
 * Builds HomeModel and fills its gson and application fields each time get() is called.
 */
public final class HomeModelFactory implements b<HomeModel> {
  private final a<IRepositoryManager> repositoryManagerProvider;

  private final a<Gson> gsonProvider;

  private final a<Application> applicationProvider;

  public HomeModelFactory(a<IRepositoryManager> repositoryManagerProvider,
      a<Gson> gsonProvider,
      a<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static HomeModelFactory create(a<IRepositoryManager> repositoryManagerProvider,
      a<Gson> gsonProvider,
      a<Application> applicationProvider) {
    return new HomeModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public HomeModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    HomeModel instance = new HomeModel(repositoryManagerProvider.get());
    HomeModelMembersInjector.injectGson(instance, gsonProvider.get());
    HomeModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
