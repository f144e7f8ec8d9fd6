/*
 * Supplies a new UnlockAlbumsModel on every get(): the repository manager goes into the
 * constructor and UnlockAlbumsModelMembersInjector then sets the Gson and Application taken from
 * their providers. No model is cached, and each get() reads each provider once in the order
 * repository manager, Gson, Application, so a provider that returns a new object per call gives
 * each model its own.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds UnlockAlbumsModel and fills its gson and application fields each time get() is called.
 */
public final class UnlockAlbumsModelFactory implements Factory<UnlockAlbumsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the three providers and calls none of them until get(), so construction does not depend
   * on them being ready.
   */
  public UnlockAlbumsModelFactory(Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static form of the constructor, with the same arguments in the same order.
   */
  public static UnlockAlbumsModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                     Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new UnlockAlbumsModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public UnlockAlbumsModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    UnlockAlbumsModel instance = new UnlockAlbumsModel(repositoryManagerProvider.get());
    // A provider that throws here ends get() with that exception and the half-built model is
    // dropped.
    UnlockAlbumsModelMembersInjector.injectGson(instance, gsonProvider.get());
    UnlockAlbumsModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
