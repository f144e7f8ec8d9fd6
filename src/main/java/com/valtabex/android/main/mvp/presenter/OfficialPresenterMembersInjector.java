/*
 * Assigns OfficialPresenter's four shared dependencies directly into its fields.
 * OfficialPresenterFactory calls these once per presenter, after construction. Those fields must
 * be visible within this package for the assignments to compile. Each call overwrites the field
 * without checking for null.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class OfficialPresenterMembersInjector implements MembersInjector<OfficialPresenter> {
    /**
     * Stores whatever handler it receives, null included.
     */
    public static void injectRxErrorHandler(OfficialPresenter instance,
                                            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(OfficialPresenter instance,
                                         Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(OfficialPresenter instance,
                                         ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(OfficialPresenter instance,
                                        AppManager appManager) {
        instance.appManager = appManager;
    }

  /**
   * Performs no assignment, so the static methods above are the only route for these dependencies.
   */
  @Override
  public void injectMembers(OfficialPresenter instance) {
    // Members are set through the static inject methods.
  }
}
