/*
 * Returns a new VIPPresenter from every get() call, built from six Dagger providers. OrderModel
 * and OrderView are passed to the constructor. The error handler, application, image loader and
 * app manager are then assigned through VIPPresenterMembersInjector. The providers are held
 * unresolved until get() runs.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.OrderModel;
import com.valtabex.android.main.contract.OrderView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VIPPresenterFactory implements Factory<VIPPresenter> {
  private final Provider<OrderModel> modelProvider;

  private final Provider<OrderView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public VIPPresenterFactory(
      Provider<OrderModel> modelProvider,
      Provider<OrderView> viewProvider,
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
  public VIPPresenter get() {
    // The constructor receives only the model and view. The four injected fields stay unset until
    // the lines below run.
    VIPPresenter instance = new VIPPresenter(modelProvider.get(), viewProvider.get());
    // Each provider is asked for its value here, once per get() call and in this order. A throwing
    // provider aborts get() before the presenter is returned.
    VIPPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    VIPPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    VIPPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VIPPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor. It stores the six providers in the same order.
   */
  public static VIPPresenterFactory create(
      Provider<OrderModel> modelProvider,
      Provider<OrderView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new VIPPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
