/*
 * Creates PhoneBindingStartPresenter objects. A VideoModel and a SettingsView go to the
 * constructor, and four framework services are set as fields afterwards. The providers are
 * captured once and then queried again on every get call. The field writes go through
 * PhoneBindingStartPresenterMembersInjector, which ties this factory to that class's setter names
 * and to the presenter's field names.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.VideoModel;
import com.valtabex.android.main.contract.SettingsView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a PhoneBindingStartPresenter from six providers, taking the model and view through the
 * constructor and the rest through field injection.
 */
public final class PhoneBindingStartPresenterFactory implements Factory<PhoneBindingStartPresenter> {
  /**
   * Gives the VideoModel passed first to the presenter's constructor.
   */
  private final Provider<VideoModel> modelProvider;

  /**
   * Gives the SettingsView passed second to the constructor.
   */
  private final Provider<SettingsView> viewProvider;

  /**
   * This provider and the next three are used only after construction, to fill fields.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers and does not call them, so nothing is resolved until get runs.
   */
  public PhoneBindingStartPresenterFactory(
      Provider<VideoModel> modelProvider,
      Provider<SettingsView> viewProvider,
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
  public PhoneBindingStartPresenter get() {
    // The constructor runs before any injected field is set, so code in the constructor sees the
    // four injected fields as null.
    PhoneBindingStartPresenter instance = new PhoneBindingStartPresenter(modelProvider.get(), viewProvider.get());
    // Java evaluates the get() argument before the setter runs. A provider failure therefore
    // propagates out of this method, and no presenter is returned.
    PhoneBindingStartPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PhoneBindingStartPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    PhoneBindingStartPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PhoneBindingStartPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static helper that does the same as the constructor.
   */
  public static PhoneBindingStartPresenterFactory create(
      Provider<VideoModel> modelProvider,
      Provider<SettingsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // The same providers go to the constructor in the same order; no value is requested yet.
    return new PhoneBindingStartPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
