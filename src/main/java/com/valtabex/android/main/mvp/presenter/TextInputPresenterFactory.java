/*
 * Constructs TextInputPresenter objects from a TextInputModel and a ProfileView, then writes four
 * framework fields through TextInputPresenterMembersInjector. The providers are held for the
 * factory's lifetime and queried again on every get call, so each returned presenter is a distinct
 * object.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.ProfileView;
import com.valtabex.android.main.mvp.model.TextInputModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a TextInputPresenter from a TextInputModel and a ProfileView, then sets four fields
 * afterwards.
 */
public final class TextInputPresenterFactory implements Factory<TextInputPresenter> {
  /**
   * Unlike the contract-typed models in the other factories, this provider yields TextInputModel
   * from the model package.
   */
  private final Provider<TextInputModel> modelProvider;

  private final Provider<ProfileView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Saves the providers only; no provider is called while the factory is being set up.
   */
  public TextInputPresenterFactory(Provider<TextInputModel> modelProvider,
      Provider<ProfileView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Passes the six providers straight to the constructor in the same order.
   */
  public static TextInputPresenterFactory create(Provider<TextInputModel> modelProvider,
      Provider<ProfileView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new TextInputPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Returns a new presenter on every call.
   */
  @Override
  public TextInputPresenter get() {
    // Java evaluates arguments left to right, so the model is fetched before the view, and both
    // before the constructor runs.
    TextInputPresenter instance = new TextInputPresenter(modelProvider.get(), viewProvider.get());
    // After construction, each field is written from a fresh provider call in the order error
    // handler, application, image loader, app manager.
    TextInputPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TextInputPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    TextInputPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TextInputPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
