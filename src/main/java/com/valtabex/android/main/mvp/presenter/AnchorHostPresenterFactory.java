/*
 * Creates AnchorHostPresenter objects on demand for Dagger. get builds one from the FollowingModel
 * and AnchorGridView providers, then passes the error handler, application, image loader and app
 * manager values to the set methods of AnchorHostPresenterMembersInjector. The factory keeps only
 * its six providers and never a presenter, and the constructor and create build the same factory.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.AnchorGridView;
import com.valtabex.android.main.contract.FollowingModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a AnchorHostPresenter from six providers, taking the model and view through the
 * constructor and the rest through field injection.
 */
public final class AnchorHostPresenterFactory implements Factory<AnchorHostPresenter> {
  private final Provider<FollowingModel> modelProvider;

  /**
   * The view is an AnchorGridView and the model a FollowingModel; the presenter's constructor
   * takes them in that model-then-view order.
   */
  private final Provider<AnchorGridView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers and does not call them, so nothing is resolved until get runs.
   */
  public AnchorHostPresenterFactory(
      Provider<FollowingModel> modelProvider,
      Provider<AnchorGridView> viewProvider,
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
  public AnchorHostPresenter get() {
    // The constructor runs before any injected field is set, so code in the constructor sees the
    // four injected fields as null.
    AnchorHostPresenter instance = new AnchorHostPresenter(modelProvider.get(), viewProvider.get());
    // Uses the set-prefixed methods of AnchorHostPresenterMembersInjector rather than
    // inject-prefixed ones; each receives the presenter and one provider value.
    AnchorHostPresenterMembersInjector.setRxErrorHandler(instance, errorHandlerProvider.get());
    AnchorHostPresenterMembersInjector.setApplication(instance, applicationProvider.get());
    AnchorHostPresenterMembersInjector.setImageLoader(instance, imageLoaderProvider.get());
    AnchorHostPresenterMembersInjector.setAppManager(instance, appManagerProvider.get());
    // Reached only if no provider threw, so a returned presenter has had all four set calls made.
    return instance;
  }

  /**
   * Static helper that does the same as the constructor.
   */
  public static AnchorHostPresenterFactory create(
      Provider<FollowingModel> modelProvider,
      Provider<AnchorGridView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // No argument checks, so a null provider surfaces only when get first calls it.
    return new AnchorHostPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
