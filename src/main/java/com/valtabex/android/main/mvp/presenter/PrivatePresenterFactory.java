/*
 * Turns six providers into a new PrivatePresenter on each get() call. PrivateVideoModel and
 * PrivateVideoView are constructor arguments. The RxErrorHandler, Application, ImageLoader and
 * AppManager follow as field assignments made by PrivatePresenterMembersInjector. The factory
 * caches nothing, so object sharing between presenters is governed by the supplied providers.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.PrivateVideoModel;
import com.valtabex.android.main.contract.PrivateVideoView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrivatePresenterFactory implements Factory<PrivatePresenter> {
  private final Provider<PrivateVideoModel> modelProvider;

  /**
   * Yields the PrivateVideoView passed as the second constructor argument.
   */
  private final Provider<PrivateVideoView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Holds the providers only; resolution is deferred to get().
   */
  public PrivatePresenterFactory(Provider<PrivateVideoModel> modelProvider,
      Provider<PrivateVideoView> repositoryProvider,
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
   * Static equivalent of the constructor, with the same parameter order.
   */
  public static PrivatePresenterFactory create(Provider<PrivateVideoModel> modelProvider,
      Provider<PrivateVideoView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new PrivatePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public PrivatePresenter get() {
    // Since the setters run after construction, errorHandler, application, imageLoader and
    // appManager are not yet assigned while the PrivatePresenter constructor executes.
    PrivatePresenter instance = new PrivatePresenter(modelProvider.get(), repositoryProvider.get());
    PrivatePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PrivatePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PrivatePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // Separate fields make the setter order irrelevant to the result; if any provider throws,
    // get() fails and nothing is returned.
    PrivatePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
