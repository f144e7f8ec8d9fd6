/*
 * Holds six static setters through which VideoChatReceiverPresenterFactory places dependencies
 * into a VideoChatReceiverPresenter after its constructor has run. Every setter is a single field
 * assignment with no check, so null is stored unchanged and a second call overwrites. The fields
 * must be reachable from this package.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.app.greendao.TextMessageEntity;
import com.valtabex.android.main.mvp.ui.adapter.VideoTextChatListAdapter;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoChatReceiverPresenterMembersInjector implements MembersInjector<VideoChatReceiverPresenter> {

  public VideoChatReceiverPresenterMembersInjector() {
  }

  public static void injectApplication(VideoChatReceiverPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(VideoChatReceiverPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(VideoChatReceiverPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * The parameter is written to chatAdapter, the field name the presenter uses for the adapter.
   */
  public static void injectAdapter(VideoChatReceiverPresenter instance,
      VideoTextChatListAdapter chatAdapter) {
    instance.chatAdapter = chatAdapter;
  }

  /**
   * Keeps the list reference passed in as messages, so changes made through either reference are
   * visible through the other.
   */
  public static void injectMessages(VideoChatReceiverPresenter instance,
      List<TextMessageEntity> messages) {
    instance.messages = messages;
  }

  public static void injectErrorHandler(VideoChatReceiverPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @Override
  public void injectMembers(VideoChatReceiverPresenter instance) {
    // Members are set through the static inject methods.
  }
}
