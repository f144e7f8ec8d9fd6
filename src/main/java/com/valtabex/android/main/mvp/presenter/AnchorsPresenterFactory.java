/*
 * Builds an AnchorsPresenter on demand from six Dagger providers. The constructor and create only
 * store the providers. get() is the only place they are resolved: the SearchModel and
 * CallRecordView go to the presenter's constructor, and then the error handler, application, image
 * loader and app manager are written into its fields through AnchorsPresenterMembersInjector.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.CallRecordView;
import com.valtabex.android.main.contract.SearchModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnchorsPresenterFactory implements Factory<AnchorsPresenter> {
  private final Provider<SearchModel> modelProvider;

  private final Provider<CallRecordView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AnchorsPresenterFactory(
      Provider<SearchModel> modelProvider,
      Provider<CallRecordView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AnchorsPresenter get() {
    // Model and view are resolved first and passed to the constructor, so the four fields set
    // below are still unset while the AnchorsPresenter constructor runs.
    AnchorsPresenter instance = new AnchorsPresenter(modelProvider.get(), viewProvider.get());
    // Every get() call resolves each provider again and returns a new presenter. Whether two
    // presenters share these objects depends only on what each provider returns.
    AnchorsPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    AnchorsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AnchorsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AnchorsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. It takes the providers in the same order, and that order
   * must stay in step with the constructor's.
   */
  public static AnchorsPresenterFactory create(
      Provider<SearchModel> modelProvider,
      Provider<CallRecordView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AnchorsPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
