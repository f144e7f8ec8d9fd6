/*
 * Assigns RankTabPresenter's four shared dependencies directly to its fields.
 * RankTabPresenterFactory calls these after construction, one call per field. The fields must be
 * accessible from this package, and each call replaces the previous value without a null check.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankTabPresenterMembersInjector implements MembersInjector<RankTabPresenter> {
    /**
     * Passing null stores null; nothing here rejects it.
     */
    public static void injectRxErrorHandler(RankTabPresenter instance,
                                            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(RankTabPresenter instance,
                                         Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(RankTabPresenter instance,
                                         ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(RankTabPresenter instance,
                                        AppManager appManager) {
        instance.appManager = appManager;
    }

  /**
   * Leaves every field as it was; only the static methods above inject dependencies.
   */
  @Override
  public void injectMembers(RankTabPresenter instance) {
    // Members are set through the static inject methods.
  }
}
