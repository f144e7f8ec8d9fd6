/*
 * Assembles MessageCallPresenter objects from six providers. On every get() the FeedModel and
 * ReportView values go to the constructor. The RxErrorHandler, Application, ImageLoader and
 * AppManager are then stored through the setters of MessageCallPresenterMembersInjector. The
 * factory keeps no state besides the providers, so repeated calls rebuild the presenter from
 * scratch.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.FeedModel;
import com.valtabex.android.main.contract.ReportView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageCallPresenterFactory implements Factory<MessageCallPresenter> {
  private final Provider<FeedModel> modelProvider;

  /**
   * Yields the ReportView given to the constructor as its second argument.
   */
  private final Provider<ReportView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public MessageCallPresenterFactory(Provider<FeedModel> modelProvider,
      Provider<ReportView> repositoryProvider,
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
   * Same as the constructor but reachable statically, with the argument order unchanged.
   */
  public static MessageCallPresenterFactory create(Provider<FeedModel> modelProvider,
      Provider<ReportView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new MessageCallPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public MessageCallPresenter get() {
    // Because the setters run after this line, the MessageCallPresenter constructor sees
    // mErrorHandler, mApplication, mImageLoader and mAppManager as unset.
    MessageCallPresenter instance = new MessageCallPresenter(modelProvider.get(), repositoryProvider.get());
    MessageCallPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    MessageCallPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    MessageCallPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    // Setter order does not affect the outcome, since each writes its own field; an exception from
    // any provider escapes get() and no presenter is returned.
    MessageCallPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
