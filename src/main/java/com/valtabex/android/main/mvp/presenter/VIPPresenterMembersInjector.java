package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for VIPPresenter's four fields. These are direct field writes that need
 * package-level access.
 */
public final class VIPPresenterMembersInjector implements MembersInjector<VIPPresenter> {

  public VIPPresenterMembersInjector() {
  }

  /**
   * The setters do not check for null and do not guard against a second call.
   */
  public static void injectMApplication(VIPPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(VIPPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(VIPPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMErrorHandler(VIPPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  @Override
  public void injectMembers(VIPPresenter instance) {
    // Members are set through the static inject methods.
  }
}
