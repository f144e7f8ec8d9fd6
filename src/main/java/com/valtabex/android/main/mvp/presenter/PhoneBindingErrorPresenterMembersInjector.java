/*
 * Fills the error handler, application, image loader and app manager fields of a
 * PhoneBindingErrorPresenter, with one static method per field. PhoneBindingErrorPresenterFactory
 * invokes the four methods after constructing the presenter. The methods perform plain assignments
 * with no null check, so a null argument leaves the field null.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhoneBindingErrorPresenterMembersInjector
    implements MembersInjector<PhoneBindingErrorPresenter> {
  public static void injectErrorHandler(PhoneBindingErrorPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PhoneBindingErrorPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PhoneBindingErrorPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PhoneBindingErrorPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }

  @Override
  public void injectMembers(PhoneBindingErrorPresenter instance) {
    // Members are set through the static inject methods.
  }
}
