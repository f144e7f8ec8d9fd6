/*
 * Hands out a new CallHistoryModel per get(): the repository manager is passed to the constructor,
 * then CallHistoryModelMembersInjector assigns gson and then application.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CallHistoryModel and fills its gson and application fields each time get() is called.
 */
public final class CallHistoryModelFactory implements Factory<CallHistoryModel> {
  /**
   * Queried once per get(), just before the model is constructed.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the three providers and calls none of them until get(), so construction does not depend
   * on them being ready.
   */
  public CallHistoryModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                           Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static shortcut for the constructor; creating the factory never calls a provider.
   */
  public static CallHistoryModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                         Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new CallHistoryModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public CallHistoryModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    CallHistoryModel instance = new CallHistoryModel(repositoryManagerProvider.get());
    // A repeat get() re-reads both providers, so a scoped provider yields a shared Gson and
    // Application while an unscoped one may not.
    CallHistoryModelMembersInjector.injectGson(instance, gsonProvider.get());
    CallHistoryModelMembersInjector.injectApplication(instance, applicationProvider.get());
    // The model is returned with both fields set unless a provider returned null.
    return instance;
  }
}
