/*
 * Produces LanguagePresenter objects for the dependency graph. The factory stores six providers
 * when it is made. Each get call pulls the model and view and passes them to the presenter's
 * constructor. It then pulls the error handler, application, image loader and app manager and
 * writes them in through LanguagePresenterMembersInjector. The factory keeps nothing but the
 * providers, so one factory can serve any number of get calls.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.ReportModel;
import com.valtabex.android.main.contract.LanguageView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a LanguagePresenter from six providers, taking the model and view through the
 * constructor and the rest through field injection.
 */
public final class LanguagePresenterFactory implements Factory<LanguagePresenter> {
  /**
   * Supplies the ReportModel that becomes the first constructor argument; it is asked once per get
   * call.
   */
  private final Provider<ReportModel> modelProvider;

  /**
   * Supplies the LanguageView that becomes the second constructor argument.
   */
  private final Provider<LanguageView> viewProvider;

  /**
   * This provider and the three after it feed the field setters, not the constructor.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers and does not call them, so nothing is resolved until get runs.
   */
  public LanguagePresenterFactory(
      Provider<ReportModel> modelProvider,
      Provider<LanguageView> viewProvider,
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
  public LanguagePresenter get() {
    // The constructor runs before any injected field is set, so code in the constructor sees the
    // four injected fields as null.
    LanguagePresenter instance = new LanguagePresenter(modelProvider.get(), viewProvider.get());
    // Each provider is called just before its value is stored. If one throws, the half-built
    // presenter is dropped, and the providers after it are not called.
    LanguagePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LanguagePresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LanguagePresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LanguagePresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static helper that does the same as the constructor.
   */
  public static LanguagePresenterFactory create(
      Provider<ReportModel> modelProvider,
      Provider<LanguageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Passes the providers through unchanged in constructor order, and calls none of them.
    return new LanguagePresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
