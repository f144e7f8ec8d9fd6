package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import e.c.b;

import f.a.a;

/**
 * Builds AboutUsModel and fills its gson and application fields each time get() is called.
 */
public final class AboutUsModelFactory implements b<AboutUsModel> {
  private final a<IRepositoryManager> repositoryManagerProvider;

  private final a<Gson> gsonProvider;

  private final a<Application> applicationProvider;

  public AboutUsModelFactory(a<IRepositoryManager> repositoryManagerProvider,
      a<Gson> gsonProvider,
      a<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static AboutUsModelFactory create(a<IRepositoryManager> repositoryManagerProvider,
      a<Gson> gsonProvider,
      a<Application> applicationProvider) {
    return new AboutUsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public AboutUsModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    AboutUsModel instance = new AboutUsModel(repositoryManagerProvider.get());
    AboutUsModelMembersInjector.injectGson(instance, gsonProvider.get());
    AboutUsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
