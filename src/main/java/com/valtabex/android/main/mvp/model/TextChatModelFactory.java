package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import e.c.b;

import f.a.a;

/**
 * Builds TextChatModel and fills its gson and application fields each time get() is called.
 */
public final class TextChatModelFactory implements b<TextChatModel> {
  private final a<IRepositoryManager> repositoryManagerProvider;

  private final a<Gson> gsonProvider;

  private final a<Application> applicationProvider;

  public TextChatModelFactory(a<IRepositoryManager> repositoryManagerProvider,
      a<Gson> gsonProvider,
      a<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TextChatModelFactory create(a<IRepositoryManager> repositoryManagerProvider,
      a<Gson> gsonProvider,
      a<Application> applicationProvider) {
    return new TextChatModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public TextChatModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    TextChatModel instance = new TextChatModel(repositoryManagerProvider.get());
    TextChatModelMembersInjector.injectGson(instance, gsonProvider.get());
    TextChatModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
