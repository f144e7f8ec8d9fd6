/*
 * Creates a fresh CallHistoryDetailModel on each get() by passing the repository manager to the
 * constructor and then assigning gson and application via CallHistoryDetailModelMembersInjector;
 * the static create() and the public constructor produce identical factories.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CallHistoryDetailModel and fills its gson and application fields each time get() is called.
 */
public final class CallHistoryDetailModelFactory implements Factory<CallHistoryDetailModel> {
  /**
   * Its value becomes the model's constructor argument, fetched anew on every get().
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the three providers and calls none of them until get(), so construction does not depend
   * on them being ready.
   */
  public CallHistoryDetailModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                           Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Behaves exactly like the constructor, returning a new factory on each call.
   */
  public static CallHistoryDetailModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                         Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CallHistoryDetailModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public CallHistoryDetailModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    CallHistoryDetailModel instance = new CallHistoryDetailModel(repositoryManagerProvider.get());
    // If the Gson provider throws, the half-built model is dropped and get() propagates the
    // exception.
    CallHistoryDetailModelMembersInjector.injectGson(instance, gsonProvider.get());
    CallHistoryDetailModelMembersInjector.injectApplication(instance, applicationProvider.get());
    // Nothing is retained between calls; the caller owns the returned model.
    return instance;
  }
}
