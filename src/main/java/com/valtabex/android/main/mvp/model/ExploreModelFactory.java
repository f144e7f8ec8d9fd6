/*
 * Produces an ExploreModel per get() call, giving the repository manager to the constructor and
 * then writing gson and application through ExploreModelMembersInjector. All three providers stay
 * untouched until get().
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ExploreModel and fills its gson and application fields each time get() is called.
 */
public final class ExploreModelFactory implements Factory<ExploreModel> {
  /**
   * Feeds the only constructor argument; the rest arrive by field writes.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public ExploreModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static equivalent of the constructor.
   */
  public static ExploreModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new ExploreModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public ExploreModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    ExploreModel instance = new ExploreModel(repositoryManagerProvider.get());
    // A fresh Gson lookup per call means sharing across models depends on how gsonProvider was
    // built.
    ExploreModelMembersInjector.injectGson(instance, gsonProvider.get());
    ExploreModelMembersInjector.injectApplication(instance, applicationProvider.get());
    // No reference to the model is kept here.
    return instance;
  }
}
