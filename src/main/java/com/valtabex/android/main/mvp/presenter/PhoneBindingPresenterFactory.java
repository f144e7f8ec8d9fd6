/*
 * Produces PhoneBindingPresenter instances for Dagger from a block-contract model and view. get()
 * constructs the presenter and then injects the error handler, application, image loader and app
 * manager through PhoneBindingPresenterMembersInjector, in that order. All six providers are read
 * again on every call, so whether presenters share a dependency depends on each provider's scope.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.BlockContractModel;
import com.valtabex.android.main.contract.BlockContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhoneBindingPresenterFactory implements Factory<PhoneBindingPresenter> {
  /**
   * Passed to the constructor along with viewProvider; the other four providers supply injected
   * fields.
   */
  private final Provider<BlockContractModel> modelProvider;

  private final Provider<BlockContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers; none of them is called until get().
   */
  public PhoneBindingPresenterFactory(
      Provider<BlockContractModel> modelProvider,
      Provider<BlockContractView> viewProvider,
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
   * Returns a new presenter per call after one lookup on each provider.
   */
  @Override
  public PhoneBindingPresenter get() {
    // The four fields injected below are unset while this constructor runs.
    PhoneBindingPresenter instance = new PhoneBindingPresenter(modelProvider.get(), viewProvider.get());
    PhoneBindingPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PhoneBindingPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PhoneBindingPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PhoneBindingPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static shortcut that forwards its six providers to the constructor.
   */
  public static PhoneBindingPresenterFactory create(
      Provider<BlockContractModel> modelProvider,
      Provider<BlockContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PhoneBindingPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
