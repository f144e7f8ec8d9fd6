/*
 * Produces CallHistoryPresenter instances from six providers captured at construction. Each get()
 * call passes the VideoHistoryModel and CallHistoryView values to the presenter constructor. It
 * then sets the error handler, Application, ImageLoader and AppManager through
 * CallHistoryPresenterMembersInjector before returning the object. Nothing is remembered between
 * calls, so whether dependencies are shared across presenters is decided by the providers.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.VideoHistoryModel;
import com.valtabex.android.main.contract.CallHistoryView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CallHistoryPresenterFactory implements Factory<CallHistoryPresenter> {
  private final Provider<VideoHistoryModel> modelProvider;

  /**
   * Yields the CallHistoryView that becomes the constructor's second argument.
   */
  private final Provider<CallHistoryView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Providers are only stored here; resolution waits for get().
   */
  public CallHistoryPresenterFactory(Provider<VideoHistoryModel> modelProvider,
      Provider<CallHistoryView> repositoryProvider,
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
   * Static form of the constructor, taking the providers in identical order.
   */
  public static CallHistoryPresenterFactory create(Provider<VideoHistoryModel> modelProvider,
      Provider<CallHistoryView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new CallHistoryPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public CallHistoryPresenter get() {
    // Field setters follow the constructor, so the CallHistoryPresenter constructor cannot use
    // errorHandler, application, imageLoader or appManager yet.
    CallHistoryPresenter instance = new CallHistoryPresenter(modelProvider.get(), repositoryProvider.get());
    CallHistoryPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    CallHistoryPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    CallHistoryPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // The four setters touch different fields, so reordering them leaves the result the same; a
    // provider that throws aborts get() before the instance is returned.
    CallHistoryPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
