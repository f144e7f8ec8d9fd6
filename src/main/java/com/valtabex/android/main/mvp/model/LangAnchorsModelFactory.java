/*
 * Builds LangAnchorsModel objects. create stores three providers. Every get() takes a repository
 * manager for the constructor, then reads Gson and Application and assigns them through
 * LangAnchorsModelMembersInjector. Each call returns a new model, so no state carries over between
 * calls.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LangAnchorsModelFactory implements Factory<LangAnchorsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LangAnchorsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  public static LangAnchorsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LangAnchorsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public LangAnchorsModel get() {
    // Field injection follows construction because the static setters write directly into this
    // instance's fields.
    LangAnchorsModel instance = new LangAnchorsModel(repositoryManagerProvider.get());
    LangAnchorsModelMembersInjector.injectGson(instance, gsonProvider.get());
    LangAnchorsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
