/*
 * Makes a new MessageHistoryPresenter on each get() by resolving six providers. AvatarModel and
 * AboutView are passed to the constructor. The RxErrorHandler, Application, ImageLoader and
 * AppManager are then pushed into the object through MessageHistoryPresenterMembersInjector. The
 * factory holds only the providers, so whether the supplied objects are the same across calls
 * comes from them alone.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.AvatarModel;
import com.valtabex.android.main.contract.AboutView;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageHistoryPresenterFactory implements Factory<MessageHistoryPresenter> {
  private final Provider<AvatarModel> modelProvider;

  /**
   * Yields the AboutView used as the constructor's second parameter.
   */
  private final Provider<AboutView> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * No provider is invoked here; each is first asked for a value in get().
   */
  public MessageHistoryPresenterFactory(Provider<AvatarModel> modelProvider,
      Provider<AboutView> repositoryProvider,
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
   * Static wrapper over the constructor, with the providers in the same order.
   */
  public static MessageHistoryPresenterFactory create(Provider<AvatarModel> modelProvider,
      Provider<AboutView> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new MessageHistoryPresenterFactory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
  }

  @Override
  public MessageHistoryPresenter get() {
    // Constructor arguments are resolved first and the four field values are set only afterward,
    // so they are unset while the MessageHistoryPresenter constructor runs.
    MessageHistoryPresenter instance = new MessageHistoryPresenter(modelProvider.get(), repositoryProvider.get());
    MessageHistoryPresenterMembersInjector.injectMErrorHandler(instance, errorHandlerProvider.get());
    MessageHistoryPresenterMembersInjector.injectMApplication(instance, applicationProvider.get());
    MessageHistoryPresenterMembersInjector.injectMImageLoader(instance, imageLoaderProvider.get());
    // Each setter targets a distinct field, so their order is interchangeable; a throwing provider
    // ends get() without returning the partly set instance.
    MessageHistoryPresenterMembersInjector.injectMAppManager(instance, appManagerProvider.get());
    return instance;
  }
}
