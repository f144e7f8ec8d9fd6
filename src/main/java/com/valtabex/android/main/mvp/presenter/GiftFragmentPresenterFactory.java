/*
 * Supplies GiftFragmentPresenter instances to Dagger from an update-contract model and view plus
 * four shared dependencies. get() builds the presenter with the constructor and then sets its
 * remaining fields through GiftFragmentPresenterMembersInjector. Every provider is read again on
 * each get() call, so sharing between presenters is decided by each provider's own scope, not by
 * this factory.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.UpdateContractModel;
import com.valtabex.android.main.contract.UpdateContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GiftFragmentPresenterFactory implements Factory<GiftFragmentPresenter> {
  /**
   * Its value and the view provider's value go into the constructor; the remaining four providers
   * are used only for field injection.
   */
  private final Provider<UpdateContractModel> modelProvider;

  private final Provider<UpdateContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public GiftFragmentPresenterFactory(
      Provider<UpdateContractModel> modelProvider,
      Provider<UpdateContractView> viewProvider,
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
   * Not cached: each call builds another presenter and asks each of the six providers once more.
   */
  @Override
  public GiftFragmentPresenter get() {
    // The constructor runs before the four field assignments, so those fields are still unset
    // while it executes.
    GiftFragmentPresenter instance = new GiftFragmentPresenter(modelProvider.get(), viewProvider.get());
    GiftFragmentPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    GiftFragmentPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    GiftFragmentPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    GiftFragmentPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static GiftFragmentPresenterFactory create(
      Provider<UpdateContractModel> modelProvider,
      Provider<UpdateContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new GiftFragmentPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
