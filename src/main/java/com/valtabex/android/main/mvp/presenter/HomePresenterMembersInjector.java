/*
 * Writes the error handler, application, image loader and app manager into a HomePresenter through
 * four static methods, each touching one field, so they can be called in any order; its
 * injectMembers override writes nothing.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static assignments to HomePresenter's fields, made after its constructor has run. Each value
 * is stored without a null check, so the
 * caller decides what lands in the field.
 */
public final class HomePresenterMembersInjector implements MembersInjector<HomePresenter> {
  public static void injectErrorHandler(HomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(HomePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(HomePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(HomePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Calling this leaves all four fields as they were; only the static methods above change them.
   */
  @Override
  public void injectMembers(HomePresenter instance) {
    // Members are set through the static inject methods.
  }
}
