/*
 * Exposes static setters that assign an Application, ImageLoader, AppManager and RxErrorHandler to
 * a VIPPresenter's fields directly, storing each argument, null included, as given. A repeated
 * call replaces the earlier value.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VIPPresenterMembersInjector implements MembersInjector<VIPPresenter> {

  public VIPPresenterMembersInjector() {
  }

  /**
   * The m-prefixed parameters here and below land in unprefixed fields: application, imageLoader,
   * appManager and errorHandler.
   */
  public static void injectApplication(VIPPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  public static void injectImageLoader(VIPPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  public static void injectAppManager(VIPPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }

  public static void injectErrorHandler(VIPPresenter instance, RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  @Override
  public void injectMembers(VIPPresenter instance) {
    // Members are set through the static inject methods.
  }
}
