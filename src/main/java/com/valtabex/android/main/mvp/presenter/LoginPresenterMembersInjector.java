/*
 * Writes four shared dependencies into a LoginPresenter's m-prefixed fields, with one static
 * method per field. LoginPresenterFactory.get() calls all four once the constructor has returned.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class LoginPresenterMembersInjector implements MembersInjector<LoginPresenter> {
  /**
   * The assignments name mErrorHandler and its siblings directly. Renaming those fields in
   * LoginPresenter means changing these lines as well.
   */
  public static void injectRxErrorHandler(LoginPresenter instance, RxErrorHandler errorHandler) {
    instance.mErrorHandler = errorHandler;
  }

  public static void injectApplication(LoginPresenter instance, Application application) {
    instance.mApplication = application;
  }

  public static void injectImageLoader(LoginPresenter instance, ImageLoader imageLoader) {
    instance.mImageLoader = imageLoader;
  }

  public static void injectAppManager(LoginPresenter instance, AppManager appManager) {
    instance.mAppManager = appManager;
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
    // Members are set through the static inject methods.
  }
}
