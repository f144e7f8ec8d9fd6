/*
 * Supplies SplashPresenter instances to Dagger from a balance-contract model and view. get()
 * constructs the presenter and then sets the error handler, application, image loader and app
 * manager through SplashPresenterMembersInjector. Providers are read again on each call and no
 * result is kept, so each get() returns a new presenter.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.BalanceContractModel;
import com.valtabex.android.main.contract.BalanceContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  /**
   * Feeds the constructor together with viewProvider; the other providers serve field injection.
   */
  private final Provider<BalanceContractModel> modelProvider;

  private final Provider<BalanceContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SplashPresenterFactory(
      Provider<BalanceContractModel> modelProvider,
      Provider<BalanceContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Two calls give two distinct presenters, each built from fresh provider lookups.
   */
  @Override
  public SplashPresenter get() {
    // The four injected fields are set only once this constructor call has returned.
    SplashPresenter instance = new SplashPresenter(modelProvider.get(), viewProvider.get());
    SplashPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SplashPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SplashPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SplashPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that passes the six providers unchanged to the constructor.
   */
  public static SplashPresenterFactory create(
      Provider<BalanceContractModel> modelProvider,
      Provider<BalanceContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SplashPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
