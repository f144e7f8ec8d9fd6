/*
 * Sets four shared dependencies on a PhoneBindingVerifyPresenter by direct field assignment, with
 * one static method per field. PhoneBindingVerifyPresenterFactory.get() calls them in sequence
 * right after the constructor.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhoneBindingVerifyPresenterMembersInjector implements MembersInjector<PhoneBindingVerifyPresenter> {
  /**
   * This names the presenter's errorHandler field directly, so the field must stay visible from
   * this package. A second call overwrites the first value.
   */
  public static void injectErrorHandler(
      PhoneBindingVerifyPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(
      PhoneBindingVerifyPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(
      PhoneBindingVerifyPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(
      PhoneBindingVerifyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * PhoneBindingVerifyPresenterFactory does not call this method. It uses the four static methods
   * above.
   */
  @Override
  public void injectMembers(PhoneBindingVerifyPresenter instance) {
    // Members are set through the static inject methods.
  }
}
