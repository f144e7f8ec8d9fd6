/*
 * Supplies AnchorDetailPresenter instances for Dagger. get reads the model and repositoryProvider
 * values into the constructor, then reads the remaining four providers and stores their values
 * through AnchorDetailPresenterMembersInjector. Only the providers are kept as state, so a new
 * presenter is built on every get, and building the factory through the constructor or through
 * create gives the same result.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.UserProfileModel;
import com.valtabex.android.main.contract.UserProfileView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an AnchorDetailPresenter from a UserProfileModel and a UserProfileView, plus four fields set
 * after construction.
 */
public final class AnchorDetailPresenterFactory implements Factory<AnchorDetailPresenter> {
  private final Provider<UserProfileModel> modelProvider;

  /**
   * Named repositoryProvider but typed as a UserProfileView provider; its value becomes the
   * constructor's second argument.
   */
  private final Provider<UserProfileView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers only. No value is requested here.
   */
  public AnchorDetailPresenterFactory(Provider<UserProfileModel> modelProvider,
      Provider<UserProfileView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Static creator that takes the same providers in constructor order.
   */
  public static AnchorDetailPresenterFactory create(Provider<UserProfileModel> modelProvider,
      Provider<UserProfileView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    // Each of the six providers has a distinct type, so a misordered call fails to compile instead
    // of wiring the wrong value.
    return new AnchorDetailPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Returns a newly constructed presenter on each call. The providers decide whether the injected
   * values are shared.
   */
  @Override
  public AnchorDetailPresenter get() {
    // Field members are not yet set when the constructor runs.
    AnchorDetailPresenter instance = new AnchorDetailPresenter(modelProvider.get(), repositoryProvider.get());
    // These four writes are independent of each other, so their order does not matter.
    AnchorDetailPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    // Each provider is called exactly once per get, so a provider that builds new objects gives
    // each presenter its own copy.
    AnchorDetailPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    AnchorDetailPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AnchorDetailPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // If a provider throws partway through, the presenter is dropped without being returned and
    // the exception reaches the caller.
    return instance;
  }
}
