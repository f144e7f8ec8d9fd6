/*
 * Builds PhoneBindingInputCodePresenter instances for Dagger, pairing a report-submit contract
 * model with a refresh contract view. get() passes those two to the constructor and then injects
 * the error handler, application, image loader and app manager through
 * PhoneBindingInputCodePresenterMembersInjector. Providers are consulted on every get() call, and
 * no instance is cached, so each presenter is new.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.ReportSubmitContractModel;
import com.valtabex.android.main.contract.RefreshContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhoneBindingInputCodePresenterFactory implements Factory<PhoneBindingInputCodePresenter> {
  /**
   * Goes to the constructor along with viewProvider; the other four supply the injected fields.
   */
  private final Provider<ReportSubmitContractModel> modelProvider;

  private final Provider<RefreshContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Only stores the six providers; nothing is requested from them until get() is called.
   */
  public PhoneBindingInputCodePresenterFactory(
      Provider<ReportSubmitContractModel> modelProvider,
      Provider<RefreshContractView> viewProvider,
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
   * Two calls produce two separate presenters, each built from its own round of six provider
   * lookups.
   */
  @Override
  public PhoneBindingInputCodePresenter get() {
    // Construction happens before the four inject calls, so the presenter's constructor sees those
    // fields unset.
    PhoneBindingInputCodePresenter instance = new PhoneBindingInputCodePresenter(modelProvider.get(), viewProvider.get());
    PhoneBindingInputCodePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PhoneBindingInputCodePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PhoneBindingInputCodePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PhoneBindingInputCodePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static factory method that passes its six providers straight to the constructor.
   */
  public static PhoneBindingInputCodePresenterFactory create(
      Provider<ReportSubmitContractModel> modelProvider,
      Provider<RefreshContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PhoneBindingInputCodePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
