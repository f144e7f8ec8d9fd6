/*
 * Supplies a new VideoResponseModel on each get(): the constructor gets the repository manager,
 * then VideoResponseModelMembersInjector writes the Gson and Application read from their
 * providers. The factory holds only the providers, so every call returns a distinct model and
 * reads each provider once, repository manager first.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds VideoResponseModel and fills its gson and application fields each time get() is called.
 */
public final class VideoResponseModelFactory implements Factory<VideoResponseModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the three providers and calls none of them until get(), so construction does not depend
   * on them being ready.
   */
  public VideoResponseModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                           Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static form of the constructor; no provider is called until get().
   */
  public static VideoResponseModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                         Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new VideoResponseModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public VideoResponseModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    VideoResponseModel instance = new VideoResponseModel(repositoryManagerProvider.get());
    // If a provider throws here, get() ends with that exception and the model built above is never
    // returned.
    VideoResponseModelMembersInjector.injectGson(instance, gsonProvider.get());
    VideoResponseModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
