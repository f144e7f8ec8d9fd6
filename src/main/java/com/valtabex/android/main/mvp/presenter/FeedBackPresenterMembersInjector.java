/*
 * Assigns FeedBackPresenter's four shared dependencies straight into its fields.
 * FeedBackPresenterFactory calls these after the constructor returns, so those fields must be
 * reachable from this package. Each call replaces the field's previous value.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FeedBackPresenterMembersInjector implements MembersInjector<FeedBackPresenter> {
    /**
     * Stores the handler as given; a null argument is written through unchanged.
     */
    public static void injectRxErrorHandler(FeedBackPresenter instance,
                                            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(FeedBackPresenter instance,
                                         Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(FeedBackPresenter instance,
                                         ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(FeedBackPresenter instance,
                                        AppManager appManager) {
        instance.appManager = appManager;
    }

  /**
   * Does nothing, so only the static methods above put dependencies into a presenter.
   */
  @Override
  public void injectMembers(FeedBackPresenter instance) {
    // Members are set through the static inject methods.
  }
}
