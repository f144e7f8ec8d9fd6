/*
 * Builds a new PrivacyPolicyModel each time get() is called: the repository manager is passed to
 * the constructor, then gson and application are written through
 * PrivacyPolicyModelMembersInjector. No instance is kept, so repeated calls never share one model.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PrivacyPolicyModel and fills its gson and application fields each time get() is called.
 */
public final class PrivacyPolicyModelFactory implements Factory<PrivacyPolicyModel> {
  /**
   * Providers are held instead of the objects they give, so each get() asks all three again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PrivacyPolicyModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static counterpart to the constructor that takes the same three providers in the same order,
   * with no checks.
   */
  public static PrivacyPolicyModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PrivacyPolicyModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public PrivacyPolicyModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    PrivacyPolicyModel instance = new PrivacyPolicyModel(repositoryManagerProvider.get());
    // If a provider throws, get() stops and the constructed model is never returned; the two
    // setters write separate fields, so their order here is interchangeable.
    PrivacyPolicyModelMembersInjector.injectGson(instance, gsonProvider.get());
    PrivacyPolicyModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
