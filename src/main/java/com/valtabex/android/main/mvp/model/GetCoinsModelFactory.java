package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import e.c.b;

import f.a.a;

/**
 * Builds GetCoinsModel and fills its gson and application fields each time get() is called.
 */
public final class GetCoinsModelFactory implements b<GetCoinsModel> {
  private final a<IRepositoryManager> repositoryManagerProvider;

  private final a<Gson> gsonProvider;

  private final a<Application> applicationProvider;

  /**
   * Keeps the three providers and calls none of them until get(), so construction does not depend
   * on them being ready.
   */
  public GetCoinsModelFactory(a<IRepositoryManager> repositoryManagerProvider, a<Gson> gsonProvider, a<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static GetCoinsModelFactory create(a<IRepositoryManager> repositoryManagerProvider,
                                     a<Gson> gsonProvider, a<Application> applicationProvider) {
    return new GetCoinsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public GetCoinsModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    GetCoinsModel instance = new GetCoinsModel(repositoryManagerProvider.get());
    GetCoinsModelMembersInjector.injectGson(instance, gsonProvider.get());
    GetCoinsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
