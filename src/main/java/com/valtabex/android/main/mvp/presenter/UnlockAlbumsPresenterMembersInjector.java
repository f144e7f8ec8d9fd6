/*
 * Static setters that write the four framework fields of an UnlockAlbumsPresenter.
 * UnlockAlbumsPresenterFactory.get calls them after construction. The factory's call order differs
 * from the order the setters are declared here, which does not matter because each touches a
 * different field.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for UnlockAlbumsPresenter's four unprefixed fields.
 */
public final class UnlockAlbumsPresenterMembersInjector implements MembersInjector<UnlockAlbumsPresenter> {

  /**
   * Holds no state; the static setters are usable without ever creating an instance.
   */
  public UnlockAlbumsPresenterMembersInjector() {
  }

  /**
   * Each setter is a bare assignment. The field must be visible from this package.
   */
  public static void injectApplication(UnlockAlbumsPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Overwrites the image loader field with the given value, so the presenter holds whichever
   * loader was passed last.
   */
  public static void injectImageLoader(UnlockAlbumsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  /**
   * Assigns the app manager independently of the other three fields.
   */
  public static void injectAppManager(UnlockAlbumsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectErrorHandler(UnlockAlbumsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @Override
  public void injectMembers(UnlockAlbumsPresenter instance) {
    // Members are set through the static inject methods.
  }
}
