/*
 * Creates PhoneBindingInputPhonePresenter instances for Dagger from a feedback contract model and
 * a RefreshContractViewAlt view. get() hands these two to the constructor and then sets four more
 * fields through PhoneBindingInputPhonePresenterMembersInjector. Each get() call queries every
 * provider again and returns a new presenter, so any sharing comes from provider scoping alone.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.FeedbackContractModel;
import com.valtabex.android.main.contract.RefreshContractViewAlt;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhoneBindingInputPhonePresenterFactory implements Factory<PhoneBindingInputPhonePresenter> {
  /**
   * Together with viewProvider this feeds the constructor; the remaining providers are for field
   * injection.
   */
  private final Provider<FeedbackContractModel> modelProvider;

  private final Provider<RefreshContractViewAlt> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers as given; they are not invoked here.
   */
  public PhoneBindingInputPhonePresenterFactory(
      Provider<FeedbackContractModel> modelProvider,
      Provider<RefreshContractViewAlt> viewProvider,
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
   * No caching: every call constructs a new presenter.
   */
  @Override
  public PhoneBindingInputPhonePresenter get() {
    // The injected fields are assigned only after this line, so the constructor must not use them.
    PhoneBindingInputPhonePresenter instance = new PhoneBindingInputPhonePresenter(modelProvider.get(), viewProvider.get());
    PhoneBindingInputPhonePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PhoneBindingInputPhonePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PhoneBindingInputPhonePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PhoneBindingInputPhonePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static counterpart of the constructor, taking the same providers in the same order.
   */
  public static PhoneBindingInputPhonePresenterFactory create(
      Provider<FeedbackContractModel> modelProvider,
      Provider<RefreshContractViewAlt> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PhoneBindingInputPhonePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
