/*
 * Provides the static setters that ProfilePresenterFactory applies after construction to fill a
 * ProfilePresenter's appManager, application, imageLoader and errorHandler fields. Every setter is
 * a bare assignment, so nulls are kept and later calls overwrite earlier ones. The fields must be
 * visible within this package.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class ProfilePresenterMembersInjector implements MembersInjector<ProfilePresenter> {

  public ProfilePresenterMembersInjector() {
  }

  /**
   * Called last by the factory; the order does not matter, since each setter writes its own field.
   */
  public static void injectAppManager(ProfilePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(ProfilePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(ProfilePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectErrorHandler(ProfilePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    // Members are set through the static inject methods.
  }
}
