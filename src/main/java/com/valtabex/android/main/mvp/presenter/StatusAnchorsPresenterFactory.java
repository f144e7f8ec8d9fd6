package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.AnchorContractModel;
import com.valtabex.android.main.contract.AnchorContractView;

import e.c.b;

import f.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a StatusAnchorsPresenter from six providers, taking the model and view through the
 * constructor and the rest through field injection.
 */
public final class StatusAnchorsPresenterFactory implements b<StatusAnchorsPresenter> {
  private final a<AnchorContractModel> modelProvider;

  private final a<AnchorContractView> viewProvider;

  private final a<RxErrorHandler> errorHandlerProvider;

  private final a<Application> applicationProvider;

  private final a<ImageLoader> imageLoaderProvider;

  private final a<AppManager> appManagerProvider;

  /**
   * Keeps the providers and does not call them, so nothing is resolved until get runs.
   */
  public StatusAnchorsPresenterFactory(
      a<AnchorContractModel> modelProvider,
      a<AnchorContractView> viewProvider,
      a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider,
      a<ImageLoader> imageLoaderProvider,
      a<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Each call makes a new presenter and calls every provider once more; any sharing depends only
   * on what the providers return.
   */
  @Override
  public StatusAnchorsPresenter get() {
    // The constructor runs before any injected field is set, so code in the constructor sees the
    // four injected fields as null.
    StatusAnchorsPresenter instance = new StatusAnchorsPresenter(modelProvider.get(), viewProvider.get());
    StatusAnchorsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    StatusAnchorsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    StatusAnchorsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    StatusAnchorsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static helper that does the same as the constructor.
   */
  public static StatusAnchorsPresenterFactory create(
      a<AnchorContractModel> modelProvider,
      a<AnchorContractView> viewProvider,
      a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider,
      a<ImageLoader> imageLoaderProvider,
      a<AppManager> appManagerProvider) {
    return new StatusAnchorsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
