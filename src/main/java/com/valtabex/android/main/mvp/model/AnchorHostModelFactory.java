/*
 * Creates a fresh AnchorHostModel on every get(): the repository manager goes into the
 * constructor, then AnchorHostModelMembersInjector writes the gson and application fields. The
 * constructor only stores the three providers.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds AnchorHostModel and fills its gson and application fields each time get() is called.
 */
public final class AnchorHostModelFactory implements Factory<AnchorHostModel> {
  /**
   * The only dependency handed to the model's constructor; the other two arrive as field writes.
   */
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AnchorHostModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static twin of the constructor; no provider is called yet.
   */
  public static AnchorHostModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AnchorHostModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public AnchorHostModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    AnchorHostModel instance = new AnchorHostModel(repositoryManagerProvider.get());
    // Providers are asked anew on each get(), so two models share a Gson or Application only if
    // the providers hand back the same object.
    AnchorHostModelMembersInjector.injectGson(instance, gsonProvider.get());
    AnchorHostModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
