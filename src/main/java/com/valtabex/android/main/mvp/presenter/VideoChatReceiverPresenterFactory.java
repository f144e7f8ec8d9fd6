/*
 * Builds a VideoChatReceiverPresenter on each get() call from eight providers. The
 * GiftContract.GiftModel and GiftContract.GiftView values are the constructor arguments. The error
 * handler, Application, ImageLoader, AppManager, a List of TextMessageEntity and a
 * VideoTextChatListAdapter are then set through VideoChatReceiverPresenterMembersInjector. The
 * factory keeps only its providers, so whether the message list and adapter are shared between
 * presenters depends on those providers.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.app.greendao.TextMessageEntity;
import com.valtabex.android.main.contract.GiftContract;
import com.valtabex.android.main.mvp.ui.adapter.VideoTextChatListAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoChatReceiverPresenterFactory implements Factory<VideoChatReceiverPresenter> {
  private final Provider<GiftContract.GiftModel> modelProvider;

  /**
   * Yields the GiftContract.GiftView passed as the second constructor argument.
   */
  private final Provider<GiftContract.GiftView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Supplies the list that the setter stores, by reference, in the presenter's messages field.
   */
  private final Provider<List<TextMessageEntity>> entitiesProvider;

  /**
   * Supplies the adapter stored in the presenter's chatAdapter field.
   */
  private final Provider<VideoTextChatListAdapter> adapterProvider;

  /**
   * Only stores the providers; values are requested in get().
   */
  public VideoChatReceiverPresenterFactory(Provider<GiftContract.GiftModel> modelProvider,
      Provider<GiftContract.GiftView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<TextMessageEntity>> entitiesProvider,
      Provider<VideoTextChatListAdapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
    this.entitiesProvider = entitiesProvider;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Static route to the constructor, taking the providers in the same order.
   */
  public static VideoChatReceiverPresenterFactory create(
      Provider<GiftContract.GiftModel> modelProvider,
      Provider<GiftContract.GiftView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider,
      Provider<List<TextMessageEntity>> entitiesProvider,
      Provider<VideoTextChatListAdapter> adapterProvider) {
    return new VideoChatReceiverPresenterFactory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider, entitiesProvider, adapterProvider);
  }

  @Override
  public VideoChatReceiverPresenter get() {
    // All six setters below run after this, so the presenter's constructor cannot yet use
    // errorHandler, application, imageLoader, appManager, messages or chatAdapter.
    VideoChatReceiverPresenter instance = new VideoChatReceiverPresenter(modelProvider.get(), viewProvider.get());
    VideoChatReceiverPresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    VideoChatReceiverPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    VideoChatReceiverPresenterMembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
    VideoChatReceiverPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    // Despite the name injectMessages, this fills the messages field with the value from
    // entitiesProvider.
    VideoChatReceiverPresenterMembersInjector.injectMessages(instance, entitiesProvider.get());
    // The setters write separate fields, so their order leaves the result unchanged; a provider
    // exception aborts get() before the instance is returned.
    VideoChatReceiverPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }
}
