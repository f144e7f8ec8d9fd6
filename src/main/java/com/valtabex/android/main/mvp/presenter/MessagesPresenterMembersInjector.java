/*
 * Writes MessagesPresenter's four shared dependencies into its m-prefixed fields.
 * MessagesPresenterFactory calls these after construction, so those fields must be accessible
 * within this package. Each call overwrites the field's current value without a null check.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MessagesPresenterMembersInjector implements MembersInjector<MessagesPresenter> {
    public static void injectRxErrorHandler(MessagesPresenter instance,
                                            RxErrorHandler rxErrorHandler) {
        // The handler lands in mErrorHandler, not a field named errorHandler.
        instance.mErrorHandler = rxErrorHandler;
    }

    public static void injectApplication(MessagesPresenter instance,
                                         Application application) {
        instance.mApplication = application;
    }

    public static void injectImageLoader(MessagesPresenter instance,
                                         ImageLoader imageLoader) {
        instance.mImageLoader = imageLoader;
    }

    public static void injectAppManager(MessagesPresenter instance,
                                        AppManager appManager) {
        instance.mAppManager = appManager;
    }

  /**
   * Leaves the presenter untouched; only the static methods above assign its fields.
   */
  @Override
  public void injectMembers(MessagesPresenter instance) {
    // Members are set through the static inject methods.
  }
}
