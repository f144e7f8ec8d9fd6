/*
 * Builds TextChatModel instances. create stores three providers. get() constructs a model from the
 * repository manager, then sets Gson and Application through TextChatModelMembersInjector. Each
 * call produces a new, separate model.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextChatModelFactory implements Factory<TextChatModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public TextChatModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static TextChatModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TextChatModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public TextChatModel get() {
    // The constructor needs only the repository manager; the field injection below depends on this
    // instance existing.
    TextChatModel instance = new TextChatModel(repositoryManagerProvider.get());
    TextChatModelMembersInjector.injectGson(instance, gsonProvider.get());
    TextChatModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
