/*
 * Gives back a fresh OfficialModel for each get(): the repository manager goes into the
 * constructor, then gson and application are set through OfficialModelMembersInjector. Nothing is
 * cached, so two calls produce two separate models.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OfficialModel and fills its gson and application fields each time get() is called.
 */
public final class OfficialModelFactory implements Factory<OfficialModel> {
  /**
   * Providers are stored instead of their values, so every get() asks all three again.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public OfficialModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static alternative to the constructor with identical provider order; it checks none of its
   * arguments.
   */
  public static OfficialModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new OfficialModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public OfficialModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    OfficialModel instance = new OfficialModel(repositoryManagerProvider.get());
    // A throwing provider ends get() before the model is returned; the two setters write different
    // fields, so their order carries no meaning.
    OfficialModelMembersInjector.injectGson(instance, gsonProvider.get());
    OfficialModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
