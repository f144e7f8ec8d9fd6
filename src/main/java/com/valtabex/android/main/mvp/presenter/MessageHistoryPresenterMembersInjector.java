/*
 * Gives MessageHistoryPresenterFactory four static setters for a MessageHistoryPresenter's
 * mApplication, mImageLoader, mAppManager and mErrorHandler fields, applied after construction.
 * The setters assign without checks or copies, so a null argument is kept and a repeated call
 * replaces the old value. The fields must be reachable from this package.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageHistoryPresenterMembersInjector implements MembersInjector<MessageHistoryPresenter> {

  public MessageHistoryPresenterMembersInjector() {
  }

  public static void injectMApplication(MessageHistoryPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  /**
   * Stores the ImageLoader reference as passed in mImageLoader.
   */
  public static void injectMImageLoader(MessageHistoryPresenter instance,
      ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(MessageHistoryPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMErrorHandler(MessageHistoryPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @Override
  public void injectMembers(MessageHistoryPresenter instance) {
    // Members are set through the static inject methods.
  }
}
