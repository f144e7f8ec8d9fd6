/*
 * Assigns NewUserAwardPresenter's four shared dependencies directly to its fields.
 * NewUserAwardPresenterFactory calls each method once per presenter after the constructor returns.
 * Because the fields are assigned from this class, they must not be private. Every call replaces
 * the field's prior value.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class NewUserAwardPresenterMembersInjector implements MembersInjector<NewUserAwardPresenter> {
    /**
     * Writes the argument as is, so passing null leaves the presenter without an error handler.
     */
    public static void injectRxErrorHandler(NewUserAwardPresenter instance,
                                            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(NewUserAwardPresenter instance,
                                         Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(NewUserAwardPresenter instance,
                                         ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(NewUserAwardPresenter instance,
                                        AppManager appManager) {
        instance.appManager = appManager;
    }

  /**
   * Sets nothing; a presenter gets its dependencies only through the static methods above.
   */
  @Override
  public void injectMembers(NewUserAwardPresenter instance) {
    // Members are set through the static inject methods.
  }
}
