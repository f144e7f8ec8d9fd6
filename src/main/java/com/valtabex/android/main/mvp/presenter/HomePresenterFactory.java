/*
 * Creates HomePresenter objects for Dagger from a settings-contract model and view. get() calls
 * the constructor first and then injects the error handler, application, image loader and app
 * manager through HomePresenterMembersInjector. Because the providers are queried on every call,
 * each presenter gets whatever its providers return at that moment.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.SettingsContractModel;
import com.valtabex.android.main.contract.SettingsContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  /**
   * Feeds the constructor together with viewProvider; the other four providers serve field
   * injection.
   */
  private final Provider<SettingsContractModel> modelProvider;

  private final Provider<SettingsContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public HomePresenterFactory(
      Provider<SettingsContractModel> modelProvider,
      Provider<SettingsContractView> viewProvider,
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
   * Returns a new HomePresenter each time, after six provider lookups.
   */
  @Override
  public HomePresenter get() {
    // The injected fields are set only after this line, so HomePresenter's constructor cannot
    // depend on them.
    HomePresenter instance = new HomePresenter(modelProvider.get(), viewProvider.get());
    HomePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    HomePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    HomePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    HomePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static way to build the factory; it forwards all six providers unchanged.
   */
  public static HomePresenterFactory create(
      Provider<SettingsContractModel> modelProvider,
      Provider<SettingsContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new HomePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
