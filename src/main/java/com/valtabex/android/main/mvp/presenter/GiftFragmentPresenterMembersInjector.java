/*
 * Holds one static setter for each of four GiftFragmentPresenter fields: error handler,
 * application, image loader and app manager. GiftFragmentPresenterFactory calls them in that order
 * once the presenter exists. No argument is checked, so a null value is stored as null.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class GiftFragmentPresenterMembersInjector implements MembersInjector<GiftFragmentPresenter> {
  public static void injectErrorHandler(GiftFragmentPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(GiftFragmentPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(GiftFragmentPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(GiftFragmentPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @Override
  public void injectMembers(GiftFragmentPresenter instance) {
    // Members are set through the static inject methods.
  }
}
