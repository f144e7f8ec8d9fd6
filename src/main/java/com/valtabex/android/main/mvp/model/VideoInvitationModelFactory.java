/*
 * Supplies a new VideoInvitationModel on each get(): the repository manager provider feeds the
 * constructor, and the Gson and Application providers feed the two setters in
 * VideoInvitationModelMembersInjector. Nothing is cached, so each get() calls every provider once,
 * in that order, and returns a distinct model.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds VideoInvitationModel and fills its gson and application fields each time get() is called.
 */
public final class VideoInvitationModelFactory implements Factory<VideoInvitationModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the three providers and calls none of them until get(), so construction does not depend
   * on them being ready.
   */
  public VideoInvitationModelFactory(Provider<IRepositoryManager> repositoryManagerProvider,
                           Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  /**
   * Static form of the constructor; it stores the providers without calling them.
   */
  public static VideoInvitationModelFactory create(Provider<IRepositoryManager> repositoryManagerProvider,
                                         Provider<Gson> gsonProvider, Provider<Application> applicationProvider) {
    return new VideoInvitationModelFactory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }

  @Override
  public VideoInvitationModel get() {
    // Construct first, then assign fields; until both inject calls finish, gson and application
    // are null on the instance.
    VideoInvitationModel instance = new VideoInvitationModel(repositoryManagerProvider.get());
    // If a provider throws here, the exception leaves get() and the partly filled model is
    // dropped.
    VideoInvitationModelMembersInjector.injectGson(instance, gsonProvider.get());
    VideoInvitationModelMembersInjector.injectApplication(instance, applicationProvider.get());
    return instance;
  }
}
