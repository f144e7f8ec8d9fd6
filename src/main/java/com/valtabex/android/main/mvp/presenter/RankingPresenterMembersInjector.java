/*
 * Assigns RankingPresenter's four shared dependencies straight into its fields.
 * RankingPresenterFactory calls these right after constructing the presenter. The fields must be
 * visible within this package, and each call overwrites the old value with the argument, null
 * included.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RankingPresenterMembersInjector implements MembersInjector<RankingPresenter> {
    /**
     * The handler is stored without any check or wrapping.
     */
    public static void injectRxErrorHandler(RankingPresenter instance,
                                            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(RankingPresenter instance,
                                         Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(RankingPresenter instance,
                                         ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(RankingPresenter instance,
                                        AppManager appManager) {
        instance.appManager = appManager;
    }

  /**
   * Does nothing, so a presenter passed only to this method keeps its fields unset.
   */
  @Override
  public void injectMembers(RankingPresenter instance) {
    // Members are set through the static inject methods.
  }
}
