/*
 * Implements Dagger's Factory so that each get call assembles a fresh AboutUsPresenter. The model
 * and view providers feed the constructor, then the other four providers are read and their values
 * are written into the new presenter through the static methods of
 * AboutUsPresenterMembersInjector. The factory holds no presenter, only the six providers it was
 * given, and create and the constructor are interchangeable ways to build it.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.ConsumptionModel;
import com.valtabex.android.main.contract.ConsumptionView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a AboutUsPresenter from six providers, taking the model and view through the
 * constructor and the rest through field injection.
 */
public final class AboutUsPresenterFactory implements Factory<AboutUsPresenter> {
  /**
   * The model is typed as ConsumptionModel and the view below as ConsumptionView, so the
   * presenter's constructor must accept those two types in that order.
   */
  private final Provider<ConsumptionModel> modelProvider;

  private final Provider<ConsumptionView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers and does not call them, so nothing is resolved until get runs.
   */
  public AboutUsPresenterFactory(
      Provider<ConsumptionModel> modelProvider,
      Provider<ConsumptionView> viewProvider,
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
   * Each call makes a new presenter and calls every provider once more; any sharing depends only
   * on what the providers return.
   */
  @Override
  public AboutUsPresenter get() {
    // The constructor runs before any injected field is set, so code in the constructor sees the
    // four injected fields as null.
    AboutUsPresenter instance = new AboutUsPresenter(modelProvider.get(), viewProvider.get());
    // If any provider throws here, the partly injected presenter is dropped and the exception
    // reaches the caller of get.
    AboutUsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AboutUsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AboutUsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AboutUsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Returned only after all four fields are written, so callers of get never receive the
    // presenter before injection finishes.
    return instance;
  }

  /**
   * Static helper that does the same as the constructor.
   */
  public static AboutUsPresenterFactory create(
      Provider<ConsumptionModel> modelProvider,
      Provider<ConsumptionView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Does no checks of its own, so a null provider fails only when get calls it.
    return new AboutUsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
