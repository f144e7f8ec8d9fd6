/*
 * Writes four shared dependencies straight into an AnchorsPresenter's fields, with one static
 * method per field. AnchorsPresenterFactory.get() calls all four right after constructing the
 * presenter.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnchorsPresenterMembersInjector implements MembersInjector<AnchorsPresenter> {
  /**
   * This is a direct field write, so the presenter's field must stay visible from this package.
   * Each call replaces the previous value.
   */
  public static void injectRxErrorHandler(AnchorsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AnchorsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AnchorsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AnchorsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @Override
  public void injectMembers(AnchorsPresenter instance) {
    // Members are set through the static inject methods.
  }
}
