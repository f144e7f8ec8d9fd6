/*
 * Holds static setters that fill the error handler, application, image loader and app manager
 * fields of a PhoneBindingStartPresenter. PhoneBindingStartPresenterFactory.get calls them in that
 * order once the constructor has returned.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets PhoneBindingStartPresenter fields directly, so they must be non-private and in this package. Each
 * method is a plain assignment that stores null too.
 */
public final class PhoneBindingStartPresenterMembersInjector implements MembersInjector<PhoneBindingStartPresenter> {
  /**
   * Writes the field by name, so renaming or making private the presenter's errorHandler field
   * breaks this line at compile time.
   */
  public static void injectErrorHandler(PhoneBindingStartPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PhoneBindingStartPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PhoneBindingStartPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PhoneBindingStartPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @Override
  public void injectMembers(PhoneBindingStartPresenter instance) {
    // Members are set through the static inject methods.
  }
}
