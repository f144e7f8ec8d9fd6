/*
 * Contains the static setters PrivatePresenterFactory uses after construction to assign a
 * PrivatePresenter's application, imageLoader, appManager and errorHandler fields. Each is one
 * direct assignment: the argument, null or not, replaces any earlier value. The field has to be
 * accessible from this package.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrivatePresenterMembersInjector implements MembersInjector<PrivatePresenter> {

  public PrivatePresenterMembersInjector() {
  }

  public static void injectApplication(PrivatePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PrivatePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PrivatePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Called first by the factory, though the order among these setters has no effect.
   */
  public static void injectErrorHandler(PrivatePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @Override
  public void injectMembers(PrivatePresenter instance) {
    // Members are set through the static inject methods.
  }
}
