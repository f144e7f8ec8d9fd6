/*
 * Builds GetCoinsPresenter instances for Dagger. get() constructs the presenter from a model and a
 * view, then fills four more fields through GetCoinsPresenterMembersInjector. The six providers
 * are kept from construction and queried again on every get() call. Whether two presenters share a
 * dependency therefore depends on how each provider is scoped.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.PurchaseContractModel;
import com.valtabex.android.main.contract.PurchaseContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GetCoinsPresenterFactory implements Factory<GetCoinsPresenter> {
  /**
   * Supplies the first constructor argument; viewProvider supplies the second, and the other four
   * feed the injector calls.
   */
  private final Provider<PurchaseContractModel> modelProvider;

  private final Provider<PurchaseContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GetCoinsPresenterFactory(
      Provider<PurchaseContractModel> modelProvider,
      Provider<PurchaseContractView> viewProvider,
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
   * Each call returns a new presenter and triggers a fresh round of all six provider lookups, so
   * calling it twice gives two distinct objects.
   */
  @Override
  public GetCoinsPresenter get() {
    // The four injected fields are assigned only after the constructor returns, so the presenter's
    // constructor cannot rely on them.
    GetCoinsPresenter instance = new GetCoinsPresenter(modelProvider.get(), viewProvider.get());
    GetCoinsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GetCoinsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    GetCoinsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GetCoinsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point that takes the same six providers in the same order as the constructor and
   * simply forwards them.
   */
  public static GetCoinsPresenterFactory create(
      Provider<PurchaseContractModel> modelProvider,
      Provider<PurchaseContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GetCoinsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
