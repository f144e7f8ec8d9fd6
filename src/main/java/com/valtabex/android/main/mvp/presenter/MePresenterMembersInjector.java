/*
 * Provides static setters that place an Application, ImageLoader, AppManager and RxErrorHandler
 * into the m-prefixed fields of a MePresenter. Each assignment takes the argument as given, null
 * included, and needs the target field to be accessible within this package.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MePresenterMembersInjector implements MembersInjector<MePresenter> {

  public MePresenterMembersInjector() {
  }

  public static void injectApplication(MePresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectImageLoader(MePresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectAppManager(MePresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Writes mErrorHandler; a later call replaces whatever handler was stored before.
   */
  public static void injectErrorHandler(MePresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @Override
  public void injectMembers(MePresenter instance) {
    // Members are set through the static inject methods.
  }
}
