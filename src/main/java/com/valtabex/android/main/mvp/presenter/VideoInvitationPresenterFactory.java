/*
 * Creates VideoInvitationPresenter objects from six providers. Each get() hands the
 * VideoPrepareModel and VideoPrepareView values to the constructor. It then assigns the
 * RxErrorHandler, Application, ImageLoader and AppManager through
 * VideoInvitationPresenterMembersInjector before returning the presenter. No instance is cached,
 * so repeated calls build new presenters, while sharing of their dependencies is up to the
 * providers.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.VideoPrepareModel;
import com.valtabex.android.main.contract.VideoPrepareView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoInvitationPresenterFactory implements Factory<VideoInvitationPresenter> {
  private final Provider<VideoPrepareModel> modelProvider;

  /**
   * Yields the VideoPrepareView used as the constructor's second argument.
   */
  private final Provider<VideoPrepareView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Saves the providers; none is called until get().
   */
  public VideoInvitationPresenterFactory(Provider<VideoPrepareModel> modelProvider,
      Provider<VideoPrepareView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static form of the constructor, with the providers in the same order.
   */
  public static VideoInvitationPresenterFactory create(Provider<VideoPrepareModel> modelProvider,
      Provider<VideoPrepareView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new VideoInvitationPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public VideoInvitationPresenter get() {
    // The four setters follow construction, so errorHandler, application, imageLoader and
    // appManager are unset while the VideoInvitationPresenter constructor runs.
    VideoInvitationPresenter instance = new VideoInvitationPresenter(modelProvider.get(), repositoryProvider.get());
    VideoInvitationPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    VideoInvitationPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    VideoInvitationPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // Each setter writes a separate field, so swapping their order changes nothing; a throwing
    // provider makes get() fail without returning the instance.
    VideoInvitationPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
