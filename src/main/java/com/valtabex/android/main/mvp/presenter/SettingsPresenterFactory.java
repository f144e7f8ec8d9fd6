/*
 * Builds SettingsPresenter instances for Dagger from a report-contract model and view. get() calls
 * the constructor and then assigns four fields through SettingsPresenterMembersInjector. Because
 * the providers are queried on every get() call and nothing is cached, each call produces a new
 * presenter with whatever the providers currently return.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.ReportContractModel;
import com.valtabex.android.main.contract.ReportContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  /**
   * Constructor input together with viewProvider; the remaining four providers are used for
   * injection.
   */
  private final Provider<ReportContractModel> modelProvider;

  private final Provider<ReportContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SettingsPresenterFactory(
      Provider<ReportContractModel> modelProvider,
      Provider<ReportContractView> viewProvider,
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
   * Each invocation builds a separate SettingsPresenter and performs six provider lookups.
   */
  @Override
  public SettingsPresenter get() {
    // The injected fields are assigned only after construction, so the constructor cannot rely on
    // them.
    SettingsPresenter instance = new SettingsPresenter(modelProvider.get(), viewProvider.get());
    SettingsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    SettingsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    SettingsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    SettingsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static alternative to the constructor with the same parameter order.
   */
  public static SettingsPresenterFactory create(
      Provider<ReportContractModel> modelProvider,
      Provider<ReportContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SettingsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
