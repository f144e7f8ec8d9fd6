/*
 * Fills the error handler, application, image loader and app manager fields of a
 * TextInputPresenter through static methods. TextInputPresenterFactory.get calls these after the
 * presenter exists, so none of the four is set during its constructor.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for TextInputPresenter's four unprefixed fields.
 */
public final class TextInputPresenterMembersInjector implements MembersInjector<TextInputPresenter> {

  /**
   * Writes the unprefixed errorHandler field, whose name and package visibility this line depends
   * on.
   */
  public static void injectErrorHandler(TextInputPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(TextInputPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(TextInputPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(TextInputPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @Override
  public void injectMembers(TextInputPresenter instance) {
    // Members are set through the static inject methods.
  }
}
