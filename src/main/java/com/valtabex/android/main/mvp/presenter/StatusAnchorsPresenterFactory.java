/*
 * Creates StatusAnchorsPresenter instances for Dagger from an anchor-contract model and view.
 * get() passes those two to the constructor and then injects four shared dependencies through
 * StatusAnchorsPresenterMembersInjector, in a fixed order. All six providers are queried again on
 * every call, so any sharing of dependencies between presenters depends on how each provider is
 * scoped.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.AnchorContractModel;
import com.valtabex.android.main.contract.AnchorContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class StatusAnchorsPresenterFactory implements Factory<StatusAnchorsPresenter> {
  /**
   * Goes to the constructor with viewProvider; the remaining four feed the injector calls.
   */
  private final Provider<AnchorContractModel> modelProvider;

  private final Provider<AnchorContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only keeps the providers; no dependency is created until get() is called.
   */
  public StatusAnchorsPresenterFactory(
      Provider<AnchorContractModel> modelProvider,
      Provider<AnchorContractView> viewProvider,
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
   * Each call returns a new presenter after one lookup per provider.
   */
  @Override
  public StatusAnchorsPresenter get() {
    // Constructor arguments are resolved first, and the four injected fields remain unset until
    // the lines below run.
    StatusAnchorsPresenter instance = new StatusAnchorsPresenter(modelProvider.get(), viewProvider.get());
    StatusAnchorsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    StatusAnchorsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    StatusAnchorsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    StatusAnchorsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut mirroring the constructor's parameters.
   */
  public static StatusAnchorsPresenterFactory create(
      Provider<AnchorContractModel> modelProvider,
      Provider<AnchorContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new StatusAnchorsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
