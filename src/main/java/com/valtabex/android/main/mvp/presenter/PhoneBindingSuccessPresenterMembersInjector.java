/*
 * Assigns the four framework fields of a PhoneBindingSuccessPresenter through static methods.
 * PhoneBindingSuccessPresenterFactory.get calls them once the constructor has finished, so the
 * values are absent while the constructor runs.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets PhoneBindingSuccessPresenter fields directly, so they must be non-private and in this package. Each
 * method is a plain assignment that stores null too.
 */
public final class PhoneBindingSuccessPresenterMembersInjector implements MembersInjector<PhoneBindingSuccessPresenter> {
  /**
   * The target field must keep this exact name and stay package-visible, or this assignment stops
   * compiling.
   */
  public static void injectErrorHandler(PhoneBindingSuccessPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  /**
   * Unrelated to the other setters; the application can be set without setting anything else.
   */
  public static void injectApplication(PhoneBindingSuccessPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PhoneBindingSuccessPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PhoneBindingSuccessPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @Override
  public void injectMembers(PhoneBindingSuccessPresenter instance) {
    // Members are set through the static inject methods.
  }
}
