/*
 * Holds the static setters that CallHistoryPresenterFactory uses to put the error handler,
 * Application, ImageLoader and AppManager into a CallHistoryPresenter after it is constructed.
 * Each is a bare field assignment with no null check and no copy, and a second call overwrites the
 * first value. The fields must therefore be accessible from this package.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CallHistoryPresenterMembersInjector implements MembersInjector<CallHistoryPresenter> {

  public CallHistoryPresenterMembersInjector() {
  }

  public static void injectApplication(CallHistoryPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(CallHistoryPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(CallHistoryPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(CallHistoryPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @Override
  public void injectMembers(CallHistoryPresenter instance) {
    // Members are set through the static inject methods.
  }
}
