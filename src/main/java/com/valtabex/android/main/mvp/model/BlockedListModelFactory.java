/*
 * Builds a new BlockedListModel each time get() runs: the repository manager is a constructor
 * argument, while gson and application are written afterwards through
 * BlockedListModelMembersInjector.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BlockedListModel and fills its gson and application fields each time get() is called.
 */
public final class BlockedListModelFactory implements Factory<BlockedListModel> {
  /**
   * Read only in get(), where its value goes straight into the constructor.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public BlockedListModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static form of the constructor, with the same lazy handling of providers.
   */
  public static BlockedListModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new BlockedListModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public BlockedListModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    BlockedListModel instance = new BlockedListModel(repositoryManagerProvider.get());
    // Gson and Application are fetched per call; with a non-caching provider each model gets its
    // own instance.
    BlockedListModelMembersInjector.injectGson(instance, gsonProvider.get());
    BlockedListModelMembersInjector.injectApplication(instance, applicationProvider.get());
    // The factory keeps nothing; the returned model is the caller's.
    return instance;
  }
}
