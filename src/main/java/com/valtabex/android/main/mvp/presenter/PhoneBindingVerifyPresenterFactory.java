/*
 * Builds a PhoneBindingVerifyPresenter from six Dagger providers each time get() runs. FriendModel
 * and CallView reach the presenter through its constructor. The error handler, application, image
 * loader and app manager are written afterwards through
 * PhoneBindingVerifyPresenterMembersInjector. Between construction and the last injection, the
 * presenter is only partly set up.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.CallView;
import com.valtabex.android.main.contract.FriendModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhoneBindingVerifyPresenterFactory implements Factory<PhoneBindingVerifyPresenter> {
  private final Provider<FriendModel> modelProvider;

  private final Provider<CallView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PhoneBindingVerifyPresenterFactory(
      Provider<FriendModel> modelProvider,
      Provider<CallView> viewProvider,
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
  public PhoneBindingVerifyPresenter get() {
    // The model and view providers are resolved here, before any field injection. Work done inside
    // the presenter's constructor therefore cannot use the four injected fields.
    PhoneBindingVerifyPresenter instance = new PhoneBindingVerifyPresenter(modelProvider.get(), viewProvider.get());
    // Injection follows a fixed order: error handler, application, image loader, app manager.
    // Every provider is asked again on each get(), so sharing across presenters depends on the
    // provider, not on this factory.
    PhoneBindingVerifyPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    PhoneBindingVerifyPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PhoneBindingVerifyPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PhoneBindingVerifyPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Mirrors the constructor's parameter order exactly and does nothing beyond storing the
   * providers.
   */
  public static PhoneBindingVerifyPresenterFactory create(
      Provider<FriendModel> modelProvider,
      Provider<CallView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PhoneBindingVerifyPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
