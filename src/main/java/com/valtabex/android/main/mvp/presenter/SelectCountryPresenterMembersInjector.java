/*
 * Assigns SelectCountryPresenter's four shared dependencies directly into its fields.
 * SelectCountryPresenterFactory calls each method once per presenter after construction. Since
 * another class writes them, the fields must not be private. Every call replaces the previous
 * value and performs no null check.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SelectCountryPresenterMembersInjector implements MembersInjector<SelectCountryPresenter> {
    /**
     * Stores the handler exactly as passed, so a null argument leaves the field null.
     */
    public static void injectRxErrorHandler(SelectCountryPresenter instance,
                                            RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    public static void injectApplication(SelectCountryPresenter instance,
                                         Application application) {
        instance.application = application;
    }

    public static void injectImageLoader(SelectCountryPresenter instance,
                                         ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectAppManager(SelectCountryPresenter instance,
                                        AppManager appManager) {
        instance.appManager = appManager;
    }

  /**
   * No field is set here; the static methods above are what inject the presenter.
   */
  @Override
  public void injectMembers(SelectCountryPresenter instance) {
    // Members are set through the static inject methods.
  }
}
