/*
 * Makes PhoneBindingSuccessPresenter instances from a MessageModel, a GiftView and four framework
 * services. The constructor receives the model and view. The error handler, application, image
 * loader and app manager are then written as fields through
 * PhoneBindingSuccessPresenterMembersInjector. The factory's only state is its six providers,
 * which it calls afresh on every request.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.MessageModel;
import com.valtabex.android.main.contract.GiftView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a PhoneBindingSuccessPresenter from six providers, taking the model and view through the
 * constructor and the rest through field injection.
 */
public final class PhoneBindingSuccessPresenterFactory implements Factory<PhoneBindingSuccessPresenter> {
  /**
   * Provides the MessageModel, the constructor's first argument.
   */
  private final Provider<MessageModel> modelProvider;

  /**
   * Provides the GiftView, the constructor's second argument.
   */
  private final Provider<GiftView> viewProvider;

  /**
   * The handler and the next three values reach the presenter only through its fields.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers and does not call them, so nothing is resolved until get runs.
   */
  public PhoneBindingSuccessPresenterFactory(
      Provider<MessageModel> modelProvider,
      Provider<GiftView> viewProvider,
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
  public PhoneBindingSuccessPresenter get() {
    // The constructor runs before any injected field is set, so code in the constructor sees the
    // four injected fields as null.
    PhoneBindingSuccessPresenter instance = new PhoneBindingSuccessPresenter(modelProvider.get(), viewProvider.get());
    // Providers are called one by one, interleaved with the writes. If a provider throws partway,
    // the earlier fields are already set on an instance that is then discarded.
    PhoneBindingSuccessPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PhoneBindingSuccessPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PhoneBindingSuccessPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PhoneBindingSuccessPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static helper that does the same as the constructor.
   */
  public static PhoneBindingSuccessPresenterFactory create(
      Provider<MessageModel> modelProvider,
      Provider<GiftView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Same as calling the constructor directly; the providers stay unqueried until get.
    return new PhoneBindingSuccessPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
