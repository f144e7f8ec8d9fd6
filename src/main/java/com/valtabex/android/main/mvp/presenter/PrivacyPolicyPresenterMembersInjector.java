package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for PrivacyPolicyPresenter's four fields. They need the fields to be visible from
 * this package.
 */
public final class PrivacyPolicyPresenterMembersInjector implements MembersInjector<PrivacyPolicyPresenter> {

  public PrivacyPolicyPresenterMembersInjector() {
  }

  /**
   * Each setter overwrites its field with no check. Calling one twice keeps the last value given.
   */
  public static void injectMApplication(PrivacyPolicyPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(PrivacyPolicyPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(PrivacyPolicyPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMErrorHandler(PrivacyPolicyPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @Override
  public void injectMembers(PrivacyPolicyPresenter instance) {
    // Members are set through the static inject methods.
  }
}
