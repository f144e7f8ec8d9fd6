package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import e.c.b;

import f.a.a;

/**
 * Builds LangAnchorsModel and fills its gson and application fields each time get() is called.
 */
public final class LangAnchorsModelFactory implements b<LangAnchorsModel> {
  private final a<IRepositoryManager> repositoryManagerProvider;

  private final a<Gson> gsonProvider;

  private final a<Application> applicationProvider;

  public LangAnchorsModelFactory(a<IRepositoryManager> repositoryManagerProvider,
      a<Gson> gsonProvider,
      a<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static LangAnchorsModelFactory create(a<IRepositoryManager> repositoryManagerProvider,
      a<Gson> gsonProvider,
      a<Application> applicationProvider) {
    return new LangAnchorsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public LangAnchorsModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    LangAnchorsModel instance = new LangAnchorsModel(repositoryManagerProvider.get());
    LangAnchorsModelMembersInjector.injectGson(instance, gsonProvider.get());
    LangAnchorsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
