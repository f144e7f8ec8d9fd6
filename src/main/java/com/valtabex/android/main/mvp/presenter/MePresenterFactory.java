/*
 * Creates a new MePresenter on every get() call. It resolves the model and view providers for the
 * constructor, then resolves the error handler, application, image loader and app manager
 * providers and hands each result to MePresenterMembersInjector. Because of this order, the
 * presenter only has all six dependencies after get() returns.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.MeContractModel;
import com.valtabex.android.main.contract.MeView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds MePresenter from a MeContractModel and a MeView plus shared app dependencies. The providers are
 * stored unresolved.
 */
public final class MePresenterFactory implements Factory<MePresenter> {
  private final Provider<MeContractModel> modelProvider;

  private final Provider<MeView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MePresenterFactory(
      Provider<MeContractModel> modelProvider,
      Provider<MeView> viewProvider,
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
  public MePresenter get() {
    // MeContractModel and MeView are the only values the presenter receives before its constructor
    // finishes. Everything injected below arrives afterwards.
    MePresenter instance = new MePresenter(modelProvider.get(), viewProvider.get());
    // The injector method here is injectErrorHandler, and it receives the RxErrorHandler. Each
    // provider below is resolved once per get() call, in the order written.
    MePresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    MePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    MePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The returned presenter is not cached, so two get() calls yield two separate presenters.
    return instance;
  }

  /**
   * Static factory with the same six providers in the same order as the constructor. It stores
   * them without resolving any.
   */
  public static MePresenterFactory create(
      Provider<MeContractModel> modelProvider,
      Provider<MeView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MePresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
