/*
 * Produces a new LoginModel on each get(), passing the repository manager to the constructor and
 * then assigning gson and application through LoginModelMembersInjector.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LoginModel and fills its gson and application fields each time get() is
 * called.
 */
public final class LoginModelFactory implements Factory<LoginModel> {
  /**
   * Supplies the single constructor argument; read only inside get().
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * Used for the first field write after construction.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling them, so the factory can be created before they can
   * supply values.
   */
  public LoginModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static LoginModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LoginModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public LoginModel get() {
    // Each call asks every provider again, so whether instances are shared depends on the
    // providers, not on this class.
    LoginModel instance = new LoginModel(repositoryManagerProvider.get());
    // Fields are set after construction, so the model's constructor cannot rely on gson or
    // application.
    LoginModelMembersInjector.injectGson(instance, gsonProvider.get());
    LoginModelMembersInjector.injectApplication(instance, applicationProvider.get());
    // A provider exception stops get() before this return, so no half-filled model is handed out.
    return instance;
  }
}
