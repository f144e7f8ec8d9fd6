/*
 * Defines the static setters VideoInvitationPresenterFactory calls after construction to assign a
 * VideoInvitationPresenter's application, imageLoader, appManager and errorHandler fields. Each is
 * one direct assignment with no check, so a null argument is stored and a repeat call overwrites.
 * The target field must be accessible inside this package.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class VideoInvitationPresenterMembersInjector implements MembersInjector<VideoInvitationPresenter> {

  public VideoInvitationPresenterMembersInjector() {
  }

  public static void injectApplication(VideoInvitationPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(VideoInvitationPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(VideoInvitationPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Invoked first by the factory; the order has no effect, since the setters share no state.
   */
  public static void injectErrorHandler(VideoInvitationPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  @Override
  public void injectMembers(VideoInvitationPresenter instance) {
    // Members are set through the static inject methods.
  }
}
