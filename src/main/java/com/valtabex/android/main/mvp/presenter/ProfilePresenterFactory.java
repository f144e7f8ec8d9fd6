/*
 * Constructs ProfilePresenter objects on demand from six providers. The FileUploadModel and
 * LoginView values are constructor arguments. Afterwards ProfilePresenterMembersInjector sets the
 * error handler, Application, ImageLoader and AppManager fields. Every get() asks all six
 * providers again and builds a new presenter.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.FileUploadModel;
import com.valtabex.android.main.contract.LoginView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
  private final Provider<FileUploadModel> modelProvider;

  /**
   * Yields the LoginView given to the constructor as its second argument.
   */
  private final Provider<LoginView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Captures the providers; nothing is resolved until get().
   */
  public ProfilePresenterFactory(Provider<FileUploadModel> modelProvider,
      Provider<LoginView> repositoryProvider,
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
   * Static alternative to the constructor, with matching argument order.
   */
  public static ProfilePresenterFactory create(Provider<FileUploadModel> modelProvider,
      Provider<LoginView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new ProfilePresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public ProfilePresenter get() {
    // The field setters run after this, so errorHandler, application, imageLoader and appManager
    // are still unset inside the ProfilePresenter constructor.
    ProfilePresenter instance = new ProfilePresenter(modelProvider.get(), repositoryProvider.get());
    ProfilePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    ProfilePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    ProfilePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    // Each setter writes its own field, so the sequence is interchangeable; a provider exception
    // propagates out of get() and the instance is not returned.
    ProfilePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
