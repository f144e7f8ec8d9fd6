package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import e.c.b;

import f.a.a;

/**
 * Builds AnchorDetailModel and fills its gson and application fields each time get() is called.
 */
public final class AnchorDetailModelFactory implements b<AnchorDetailModel> {
  private final a<IRepositoryManager> repositoryManagerProvider;

  private final a<Gson> gsonProvider;

  private final a<Application> applicationProvider;

  public AnchorDetailModelFactory(a<IRepositoryManager> repositoryManagerProvider,
      a<Gson> gsonProvider,
      a<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static AnchorDetailModelFactory create(a<IRepositoryManager> repositoryManagerProvider,
      a<Gson> gsonProvider,
      a<Application> applicationProvider) {
    return new AnchorDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public AnchorDetailModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    AnchorDetailModel instance = new AnchorDetailModel(repositoryManagerProvider.get());
    AnchorDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    AnchorDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
