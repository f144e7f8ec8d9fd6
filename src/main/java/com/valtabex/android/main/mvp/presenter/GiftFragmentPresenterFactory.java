package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.UpdateContractModel;
import com.valtabex.android.main.contract.UpdateContractView;

import e.c.b;

import f.a.a;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a GiftFragmentPresenter from six providers, taking the model and view through the
 * constructor and the rest through field injection.
 */
public final class GiftFragmentPresenterFactory implements b<GiftFragmentPresenter> {
  private final a<UpdateContractModel> modelProvider;

  private final a<UpdateContractView> viewProvider;

  private final a<RxErrorHandler> errorHandlerProvider;

  private final a<Application> applicationProvider;

  private final a<ImageLoader> imageLoaderProvider;

  private final a<AppManager> appManagerProvider;

  /**
   * Keeps the providers and does not call them, so nothing is resolved until get runs.
   */
  public GiftFragmentPresenterFactory(
      a<UpdateContractModel> modelProvider,
      a<UpdateContractView> viewProvider,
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
  public GiftFragmentPresenter get() {
    // The constructor runs before any injected field is set, so code in the constructor sees the
    // four injected fields as null.
    GiftFragmentPresenter instance = new GiftFragmentPresenter(modelProvider.get(), viewProvider.get());
    GiftFragmentPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GiftFragmentPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    GiftFragmentPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GiftFragmentPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static helper that does the same as the constructor.
   */
  public static GiftFragmentPresenterFactory create(
      a<UpdateContractModel> modelProvider,
      a<UpdateContractView> viewProvider,
      a<RxErrorHandler> errorHandlerProvider,
      a<Application> applicationProvider,
      a<ImageLoader> imageLoaderProvider,
      a<AppManager> appManagerProvider) {
    return new GiftFragmentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
