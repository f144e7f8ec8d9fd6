/*
 * Builds a UserPresenter from seven Dagger providers. The constructor takes a UserListModel and a
 * PermissionView. After construction, UserPresenterMembersInjector receives the error handler, app
 * manager, application, a List of User and a RecyclerView.Adapter. Unlike the other presenter
 * factories here, this one has no ImageLoader, and its app manager provider comes before the
 * application provider.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.integration.AppManager;
import com.valtabex.android.main.contract.PermissionView;
import com.valtabex.android.main.contract.UserListModel;
import com.valtabex.android.main.mvp.model.entity.User;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class UserPresenterFactory implements Factory<UserPresenter> {
  private final Provider<UserListModel> modelProvider;

  private final Provider<PermissionView> viewProvider;

  private final Provider<RxErrorHandler> rxErrorHandlerProvider;

  private final Provider<AppManager> appManagerProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Supplies the list of users handed to the presenter. The presenter gets whatever List this
   * provider returns on each get() call.
   */
  private final Provider<List<User>> usersProvider;

  /**
   * Raw RecyclerView.Adapter type, so the presenter receives the adapter without any element type
   * attached.
   */
  private final Provider<RecyclerView.Adapter> adapterProvider;

  public UserPresenterFactory(
      Provider<UserListModel> modelProvider,
      Provider<PermissionView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<List<User>> usersProvider,
      Provider<RecyclerView.Adapter> adapterProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.rxErrorHandlerProvider = rxErrorHandlerProvider;
    this.appManagerProvider = appManagerProvider;
    this.applicationProvider = applicationProvider;
    this.usersProvider = usersProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public UserPresenter get() {
    // Only model and view are available inside the UserPresenter constructor. The users list and
    // adapter are assigned after it returns.
    UserPresenter instance = new UserPresenter(modelProvider.get(), viewProvider.get());
    // Field injection runs in this order: error handler, app manager, application, users, adapter.
    // Each provider is resolved at its own line, once per get() call.
    UserPresenterMembersInjector.injectRxErrorHandler(instance, rxErrorHandlerProvider.get());
    UserPresenterMembersInjector.injectAppManager(instance, appManagerProvider.get());
    UserPresenterMembersInjector.injectApplication(instance, applicationProvider.get());
    UserPresenterMembersInjector.injectUsers(instance, usersProvider.get());
    UserPresenterMembersInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  /**
   * Parameters follow the constructor's order, with app manager before application. Swapping the
   * last two providers would not compile, because their types differ.
   */
  public static UserPresenterFactory create(
      Provider<UserListModel> modelProvider,
      Provider<PermissionView> viewProvider,
      Provider<RxErrorHandler> rxErrorHandlerProvider,
      Provider<AppManager> appManagerProvider,
      Provider<Application> applicationProvider,
      Provider<List<User>> usersProvider,
      Provider<RecyclerView.Adapter> adapterProvider) {
    return new UserPresenterFactory(
        modelProvider,
        viewProvider,
        rxErrorHandlerProvider,
        appManagerProvider,
        applicationProvider,
        usersProvider,
        adapterProvider);
  }
}
