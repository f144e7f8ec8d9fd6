/*
 * Writes five dependencies straight into a UserPresenter's fields, with one static method per
 * field: error handler, app manager, application, users list and adapter.
 * UserPresenterFactory.get() calls all five after building the presenter.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.mvp.model.entity.User;

import dagger.MembersInjector;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterMembersInjector implements MembersInjector<UserPresenter> {
  public static void injectRxErrorHandler(UserPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectAppManager(UserPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }

  public static void injectApplication(UserPresenter instance, Application application) {
    instance.application = application;
  }

  /**
   * Stores the given List reference as it is, with no copy. The presenter and any other holder of
   * that list see the same contents.
   */
  public static void injectUsers(UserPresenter instance, List<User> users) {
    instance.users = users;
  }

  /**
   * Takes a raw RecyclerView.Adapter and assigns it unchanged. A null adapter leaves the field
   * null.
   */
  public static void injectAdapter(UserPresenter instance, RecyclerView.Adapter adapter) {
    instance.adapter = adapter;
  }

  @Override
  public void injectMembers(UserPresenter instance) {
    // Members are set through the static inject methods.
  }
}
