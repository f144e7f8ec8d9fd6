/*
 * Produces PhoneBindingErrorPresenter instances for Dagger from an order-contract model and view.
 * get() constructs the presenter and then sets four fields through
 * PhoneBindingErrorPresenterMembersInjector, in a fixed order. All six providers are kept from
 * construction and read again on each get() call. Sharing of dependencies between presenters is
 * therefore decided by the providers' scopes.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.OrderContractModel;
import com.valtabex.android.main.contract.OrderContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhoneBindingErrorPresenterFactory implements Factory<PhoneBindingErrorPresenter> {
  /**
   * First constructor argument; viewProvider gives the second, and the remaining providers feed
   * the injector.
   */
  private final Provider<OrderContractModel> modelProvider;

  private final Provider<OrderContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public PhoneBindingErrorPresenterFactory(
      Provider<OrderContractModel> modelProvider,
      Provider<OrderContractView> viewProvider,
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
   * Each call yields a separate presenter and performs one lookup on each provider.
   */
  @Override
  public PhoneBindingErrorPresenter get() {
    // The four injected fields are only set after this constructor call returns.
    PhoneBindingErrorPresenter instance = new PhoneBindingErrorPresenter(modelProvider.get(), viewProvider.get());
    PhoneBindingErrorPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PhoneBindingErrorPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PhoneBindingErrorPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PhoneBindingErrorPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor with identical parameters.
   */
  public static PhoneBindingErrorPresenterFactory create(
      Provider<OrderContractModel> modelProvider,
      Provider<OrderContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PhoneBindingErrorPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
