/*
 * Gives the factory one static setter for each injected field of AnchorDetailPresenter; the class
 * also has a public no-argument constructor, and its injectMembers writes nothing, so only the
 * static setters change a presenter.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Static setters for AnchorDetailPresenter's four unprefixed fields.
 */
public final class AnchorDetailPresenterMembersInjector implements MembersInjector<AnchorDetailPresenter> {

  /**
   * Holds no state, so every instance is interchangeable, and the static setters never need one.
   */
  public AnchorDetailPresenterMembersInjector() {
  }

  /**
   * Each setter is a bare assignment. The field must be visible from this package.
   */
  public static void injectApplication(AnchorDetailPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AnchorDetailPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AnchorDetailPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Stores null without complaint, like the other three setters.
   */
  public static void injectErrorHandler(AnchorDetailPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @Override
  public void injectMembers(AnchorDetailPresenter instance) {
    // Members are set through the static inject methods.
  }
}
