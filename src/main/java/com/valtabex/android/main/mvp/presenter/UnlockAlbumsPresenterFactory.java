/*
 * Supplies UnlockAlbumsPresenter instances. The PurchaseModel and the PurchaseView, the latter
 * from a provider named repositoryProvider, go to the constructor. Four services are written as
 * fields afterwards through UnlockAlbumsPresenterMembersInjector. The six providers are the
 * factory's only state and are queried again on every get.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.PurchaseModel;
import com.valtabex.android.main.contract.PurchaseView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds an UnlockAlbumsPresenter from a PurchaseModel and a PurchaseView, plus four fields set
 * after construction.
 */
public final class UnlockAlbumsPresenterFactory implements Factory<UnlockAlbumsPresenter> {
  /**
   * Gives the PurchaseModel, passed first to the presenter's constructor.
   */
  private final Provider<PurchaseModel> modelProvider;

  /**
   * Gives the PurchaseView that becomes the constructor's second argument.
   */
  private final Provider<PurchaseView> repositoryProvider;

  /**
   * The handler and the three providers after it are used only for field writes after
   * construction.
   */
  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the providers only. No value is requested here.
   */
  public UnlockAlbumsPresenterFactory(Provider<PurchaseModel> modelProvider,
      Provider<PurchaseView> repositoryProvider,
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
  public static UnlockAlbumsPresenterFactory create(Provider<PurchaseModel> modelProvider,
      Provider<PurchaseView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new UnlockAlbumsPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  /**
   * Returns a newly constructed presenter on each call. The providers decide whether the injected
   * values are shared.
   */
  @Override
  public UnlockAlbumsPresenter get() {
    // Field members are not yet set when the constructor runs.
    UnlockAlbumsPresenter instance = new UnlockAlbumsPresenter(modelProvider.get(), repositoryProvider.get());
    // These four writes are independent of each other, so their order does not matter.
    UnlockAlbumsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    // Each value is fetched right before its own write, so a throwing provider stops the remaining
    // writes and get returns nothing.
    UnlockAlbumsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    UnlockAlbumsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    UnlockAlbumsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // The caller receives a fully populated instance; none of it is cached here.
    return instance;
  }
}
