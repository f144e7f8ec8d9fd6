package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import e.c.b;

import f.a.a;

/**
 * Builds TextInputModel and fills its gson and application fields each time get() is called.
 */
public final class TextInputModelFactory implements b<TextInputModel> {
  private final a<IRepositoryManager> repositoryManagerProvider;

  private final a<Gson> gsonProvider;

  private final a<Application> applicationProvider;

  public TextInputModelFactory(a<IRepositoryManager> repositoryManagerProvider,
      a<Gson> gsonProvider, a<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TextInputModelFactory create(a<IRepositoryManager> repositoryManagerProvider,
      a<Gson> gsonProvider, a<Application> applicationProvider) {
    return new TextInputModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public TextInputModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    TextInputModel instance = new TextInputModel(repositoryManagerProvider.get());
    TextInputModelMembersInjector.injectGson(instance, gsonProvider.get());
    TextInputModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
