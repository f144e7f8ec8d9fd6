/*
 * Supplies PrivacyPolicyPresenter instances from six stored Dagger providers. get() resolves
 * BannerModel and BlockView for the constructor, then resolves the error handler, application,
 * image loader and app manager. It passes those four to PrivacyPolicyPresenterMembersInjector,
 * which sets them on the new presenter.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.BannerModel;
import com.valtabex.android.main.contract.BlockView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrivacyPolicyPresenterFactory implements Factory<PrivacyPolicyPresenter> {
  private final Provider<BannerModel> modelProvider;

  private final Provider<BlockView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PrivacyPolicyPresenterFactory(
      Provider<BannerModel> modelProvider,
      Provider<BlockView> viewProvider,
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
  public PrivacyPolicyPresenter get() {
    // The constructor runs with only the model and view, so the four injected dependencies are
    // still missing while it executes.
    PrivacyPolicyPresenter instance = new PrivacyPolicyPresenter(modelProvider.get(), viewProvider.get());
    // The four injections happen in this order, each resolving its provider at that point. If a
    // provider throws, get() fails and the partly built presenter is not returned.
    PrivacyPolicyPresenterMembersInjector.injectErrorHandler(instance, rxErrorHandlerProvider.get());
    PrivacyPolicyPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PrivacyPolicyPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PrivacyPolicyPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // A new presenter is built for every get() call. Nothing is cached in this factory.
    return instance;
  }

  /**
   * Static shortcut for the constructor. It takes the providers in the same order and does not
   * resolve any of them.
   */
  public static PrivacyPolicyPresenterFactory create(
      Provider<BannerModel> modelProvider,
      Provider<BlockView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PrivacyPolicyPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
