/*
 * Assembles a new LangAnchorsPresenter on every get. The model and view providers supply the
 * constructor arguments, then the error handler, application, image loader and app manager
 * providers are read and their values stored through LangAnchorsPresenterMembersInjector's inject
 * methods. Beyond its six providers the factory keeps nothing, and the constructor and create are
 * equivalent entry points.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.AnchorListModel;
import com.valtabex.android.main.contract.AnchorListView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a LangAnchorsPresenter from six providers, taking the model and view through the
 * constructor and the rest through field injection.
 */
public final class LangAnchorsPresenterFactory implements Factory<LangAnchorsPresenter> {
  /**
   * The wildcard lets a provider of any AnchorListModel subtype be passed in, and get still hands
   * its value on as an AnchorListModel, since that is the bound.
   */
  private final Provider<? extends AnchorListModel> modelProvider;

  private final Provider<AnchorListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Keeps the providers and does not call them, so nothing is resolved until get runs.
   */
  public LangAnchorsPresenterFactory(
      Provider<? extends AnchorListModel> modelProvider,
      Provider<AnchorListView> viewProvider,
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
  public LangAnchorsPresenter get() {
    // The constructor runs before any injected field is set, so code in the constructor sees the
    // four injected fields as null.
    LangAnchorsPresenter instance = new LangAnchorsPresenter(modelProvider.get(), viewProvider.get());
    // If a provider throws here, the partly injected presenter is discarded and the exception
    // passes to the caller of get.
    LangAnchorsPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    LangAnchorsPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    LangAnchorsPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    LangAnchorsPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Returned only after the four inject calls, so the caller receives a fully injected
    // presenter.
    return instance;
  }

  /**
   * Static helper that does the same as the constructor.
   */
  public static LangAnchorsPresenterFactory create(
      Provider<? extends AnchorListModel> modelProvider,
      Provider<AnchorListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Keeps the wildcard type, so any subtype provider that create accepts is accepted by the
    // constructor as well.
    return new LangAnchorsPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
