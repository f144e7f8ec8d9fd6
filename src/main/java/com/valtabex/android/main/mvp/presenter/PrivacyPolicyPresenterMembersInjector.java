/*
 * Offers static setters that put an Application, ImageLoader, AppManager and RxErrorHandler into a
 * PrivacyPolicyPresenter by direct field assignment; a null argument is accepted and stored
 * unchanged.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrivacyPolicyPresenterMembersInjector implements MembersInjector<PrivacyPolicyPresenter> {

  public PrivacyPolicyPresenterMembersInjector() {
  }

  /**
   * The parameters carry an m prefix, but the fields written here and in the three setters below
   * are the unprefixed application, imageLoader, appManager and errorHandler.
   */
  public static void injectApplication(PrivacyPolicyPresenter instance, Application mApplication) {
    instance.application = mApplication;
  }

  public static void injectImageLoader(PrivacyPolicyPresenter instance, ImageLoader mImageLoader) {
    instance.imageLoader = mImageLoader;
  }

  public static void injectAppManager(PrivacyPolicyPresenter instance, AppManager mAppManager) {
    instance.appManager = mAppManager;
  }

  public static void injectErrorHandler(PrivacyPolicyPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.errorHandler = mErrorHandler;
  }

  @Override
  public void injectMembers(PrivacyPolicyPresenter instance) {
    // Members are set through the static inject methods.
  }
}
