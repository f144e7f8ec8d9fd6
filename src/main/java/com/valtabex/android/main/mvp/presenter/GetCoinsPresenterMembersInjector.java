/*
 * Assigns the error handler, application, image loader and app manager fields of a
 * GetCoinsPresenter, with one static method per field. GetCoinsPresenterFactory calls all four
 * right after it constructs the presenter. Each method is a plain assignment with no check, so a
 * null argument is stored as null.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GetCoinsPresenterMembersInjector implements MembersInjector<GetCoinsPresenter> {
  public static void injectErrorHandler(GetCoinsPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(GetCoinsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(GetCoinsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(GetCoinsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @Override
  public void injectMembers(GetCoinsPresenter instance) {
    // Members are set through the static inject methods.
  }
}
