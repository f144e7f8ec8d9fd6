/*
 * Assigns four shared app dependencies to an AnchorHostPresenter by writing its fields directly,
 * with one static method per field. Nothing here reads the fields back or fixes a call order, so
 * the caller must construct the presenter first and then call each setter it needs.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AnchorHostPresenterMembersInjector implements MembersInjector<AnchorHostPresenter> {
  /**
   * Each call replaces whatever value the field held, and a null argument leaves the field null.
   */
  public static void setRxErrorHandler(AnchorHostPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void setApplication(AnchorHostPresenter instance, Application application) {
    instance.application = application;
  }

  public static void setImageLoader(AnchorHostPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void setAppManager(AnchorHostPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  @Override
  public void injectMembers(AnchorHostPresenter instance) {
    // Members are set through the static inject methods.
  }
}
