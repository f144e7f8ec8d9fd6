/*
 * Assigns VideoResponsePresenter's four shared dependencies straight into its fields.
 * VideoResponsePresenterFactory calls these once per presenter, after construction. The fields
 * must be accessible from this package, and each call overwrites whatever value the field held,
 * without checking for null.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoResponsePresenterMembersInjector implements MembersInjector<VideoResponsePresenter> {
    /**
     * Writes the handler unchanged; null is accepted and stored.
     */
    public static void injectRxErrorHandler(VideoResponsePresenter instance,
                                            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(VideoResponsePresenter instance,
                                         Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(VideoResponsePresenter instance,
                                         ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(VideoResponsePresenter instance,
                                        AppManager appManager) {
        instance.appManager = appManager;
    }

  /**
   * Assigns nothing, so the presenter's dependencies come only from the static methods above.
   */
  @Override
  public void injectMembers(VideoResponsePresenter instance) {
    // Members are set through the static inject methods.
  }
}
