/*
 * Writes the four framework dependencies into an AboutUsPresenter one field at a time;
 * AboutUsPresenterFactory calls these static methods right after the constructor, while the
 * instance method injectMembers leaves a presenter unchanged.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets AboutUsPresenter fields directly, so they must be non-private and in this package. Each
 * method is a plain assignment that stores null too.
 */
public final class AboutUsPresenterMembersInjector implements MembersInjector<AboutUsPresenter> {
  public static void injectErrorHandler(AboutUsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AboutUsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AboutUsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AboutUsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * A caller that relies on this method instead of the static ones gets a presenter whose four
   * fields are still unset.
   */
  @Override
  public void injectMembers(AboutUsPresenter instance) {
    // Members are set through the static inject methods.
  }
}
