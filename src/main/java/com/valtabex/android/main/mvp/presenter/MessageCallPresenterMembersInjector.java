/*
 * Defines the static setters MessageCallPresenterFactory calls to fill a MessageCallPresenter's
 * mErrorHandler, mApplication, mImageLoader and mAppManager fields once the constructor has run.
 * Every setter assigns its argument directly, so null is stored unchanged and repeated calls
 * overwrite. The fields must also be visible inside this package.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessageCallPresenterMembersInjector implements MembersInjector<MessageCallPresenter> {

  public MessageCallPresenterMembersInjector() {
  }

  public static void injectMApplication(MessageCallPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(MessageCallPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(MessageCallPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Writes mErrorHandler; the factory calls this first among the four setters.
   */
  public static void injectMErrorHandler(MessageCallPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @Override
  public void injectMembers(MessageCallPresenter instance) {
    // Members are set through the static inject methods.
  }
}
