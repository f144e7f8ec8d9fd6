/*
 * Writes the four framework dependencies of a LangAnchorsPresenter into its fields, with one
 * static setter per field. Whatever builds the presenter calls these setters after the constructor
 * returns. No injector object or shared state is needed.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets LangAnchorsPresenter fields directly, so they must be non-private and in this package.
 * Each method is a plain assignment that stores null as well.
 */
public final class LangAnchorsPresenterMembersInjector implements MembersInjector<LangAnchorsPresenter> {
  /**
   * A second call overwrites the value stored by the first, so the presenter keeps only the
   * handler passed last.
   */
  public static void injectErrorHandler(LangAnchorsPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(LangAnchorsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(LangAnchorsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(LangAnchorsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @Override
  public void injectMembers(LangAnchorsPresenter instance) {
    // Members are set through the static inject methods.
  }
}
