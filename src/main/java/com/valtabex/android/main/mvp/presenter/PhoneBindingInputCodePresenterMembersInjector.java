/*
 * Assigns four fields of a PhoneBindingInputCodePresenter: error handler, application, image
 * loader and app manager. There is one static method per field, and
 * PhoneBindingInputCodePresenterFactory calls all four after construction. No validation is done,
 * so passing null stores null and a repeated call simply overwrites the earlier value.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhoneBindingInputCodePresenterMembersInjector implements MembersInjector<PhoneBindingInputCodePresenter> {
  public static void injectErrorHandler(PhoneBindingInputCodePresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PhoneBindingInputCodePresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PhoneBindingInputCodePresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PhoneBindingInputCodePresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  @Override
  public void injectMembers(PhoneBindingInputCodePresenter instance) {
    // Members are set through the static inject methods.
  }
}
