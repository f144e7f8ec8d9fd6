/*
 * Produces a LoginPresenter whenever get() is called, using six stored Dagger providers. The
 * LoginContractModel and ChatView are passed to the presenter's constructor. The error handler,
 * application, image loader and app manager are then assigned afterwards through
 * LoginPresenterMembersInjector. No provider is resolved before get().
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.ChatView;
import com.valtabex.android.main.contract.LoginContractModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  private final Provider<LoginContractModel> modelProvider;

  private final Provider<ChatView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LoginPresenterFactory(
      Provider<LoginContractModel> modelProvider,
      Provider<ChatView> viewProvider,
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
  public LoginPresenter get() {
    // Construction comes before injection, so code in the LoginPresenter constructor sees its
    // error handler, application, image loader and app manager fields still unset.
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), viewProvider.get());
    // The four injections run in a fixed order: error handler, application, image loader, app
    // manager. Each one resolves its provider at this moment, so a failing provider aborts get()
    // and the half-built presenter is discarded.
    LoginPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    LoginPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LoginPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LoginPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor. Its parameters must match the constructor's order,
   * because model and view are told apart by type but the rest are passed straight through.
   */
  public static LoginPresenterFactory create(
      Provider<LoginContractModel> modelProvider,
      Provider<ChatView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new LoginPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
