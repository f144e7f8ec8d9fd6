/*
 * Writes dependencies directly into a FollowPresenter's fields, with one static method per field,
 * so a presenter can be filled in after it is constructed. Besides the error handler, application,
 * image loader and app manager that the other presenters here also receive, it sets the follow
 * list and the adapter that belong to this presenter.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.mvp.model.entity.FollowEntity;
import com.valtabex.android.main.mvp.ui.adapter.FollowListAdapter;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class FollowPresenterMembersInjector implements MembersInjector<FollowPresenter> {
  public static void injectErrorHandler(FollowPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(FollowPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(FollowPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(FollowPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  /**
   * Only the reference is assigned, so the presenter and whoever supplied the list share one list,
   * and changes made through either are seen by both.
   */
  public static void injectEntities(FollowPresenter instance, List<FollowEntity> entities) {
    instance.followList = entities;
  }

  public static void injectAdapter(FollowPresenter instance, FollowListAdapter adapter) {
    instance.followAdapter = adapter;
  }

  @Override
  public void injectMembers(FollowPresenter instance) {
    // Members are set through the static inject methods.
  }
}
