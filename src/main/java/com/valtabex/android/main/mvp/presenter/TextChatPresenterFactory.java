/*
 * Assembles TextChatPresenter objects. The model comes from a provider of any
 * GiftContractDataModel subtype, the view is a MessageContractView, and four framework services
 * follow as field writes. Control runs from get through the two constructor arguments, then
 * through the four TextChatPresenterMembersInjector setters, and the finished instance is
 * returned.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.GiftContractDataModel;
import com.valtabex.android.main.contract.MessageContractView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a TextChatPresenter: the model and the view go to the constructor, the four framework
 * members are set afterwards through TextChatPresenterMembersInjector.
 */
public final class TextChatPresenterFactory implements Factory<TextChatPresenter> {
  /**
   * The wildcard accepts a provider of any GiftContractDataModel subtype. Its get() still yields a
   * GiftContractDataModel, which the constructor then receives.
   */
  private final Provider<? extends GiftContractDataModel> modelProvider;

  private final Provider<MessageContractView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Stores the six providers without calling any, so building the factory triggers no object
   * creation.
   */
  public TextChatPresenterFactory(
      Provider<? extends GiftContractDataModel> modelProvider,
      Provider<MessageContractView> viewProvider,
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

  @Override
  public TextChatPresenter get() {
    // The constructor registers the presenter with BillingManager before the fields below are set.
    TextChatPresenter instance = new TextChatPresenter(modelProvider.get(), viewProvider.get());
    // These setters fill the presenter's m-prefixed fields, one per provider, each fetched just
    // before it is written.
    TextChatPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TextChatPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    TextChatPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TextChatPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Forwards its arguments unchanged to the constructor.
   */
  public static TextChatPresenterFactory create(
      Provider<? extends GiftContractDataModel> modelProvider,
      Provider<MessageContractView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TextChatPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
