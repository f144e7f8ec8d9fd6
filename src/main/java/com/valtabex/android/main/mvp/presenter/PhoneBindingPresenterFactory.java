package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.BlockContractModel;
import com.valtabex.android.main.contract.BlockContractView;

import e.c.b;

import f.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a PhoneBindingPresenter from six providers, taking the model and view through the
 * constructor and the rest through field injection.
 */
public final class PhoneBindingPresenterFactory implements b<PhoneBindingPresenter> {
  private final a<BlockContractModel> modelProvider;

  private final a<BlockContractView> viewProvider;

  private final a<RxErrorHandler> errorHandlerProvider;

  private final a<Application> applicationProvider;

  private final a<ImageLoader> imageLoaderProvider;

  private final a<AppManager> appManagerProvider;

  /**
   * Keeps the providers and does not call them, so nothing is resolved until get runs.
   */
  public PhoneBindingPresenterFactory(
      a<BlockContractModel> modelProvider,
      a<BlockContractView> viewProvider,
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
  public PhoneBindingPresenter get() {
    // The constructor runs before any injected field is set, so code in the constructor sees the
    // four injected fields as null.
    PhoneBindingPresenter instance = new PhoneBindingPresenter(modelProvider.get(), viewProvider.get());
    PhoneBindingPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PhoneBindingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PhoneBindingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PhoneBindingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static helper that does the same as the constructor.
   */
  public static PhoneBindingPresenterFactory create(
      a<BlockContractModel> modelProvider,
      a<BlockContractView> viewProvider,
      a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider,
      a<ImageLoader> imageLoaderProvider,
      a<AppManager> appManagerProvider) {
    return new PhoneBindingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
