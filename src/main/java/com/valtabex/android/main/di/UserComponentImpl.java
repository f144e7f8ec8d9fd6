/*
 * Everything is created in initialize, which the constructor calls once, and each memoized
 * provider yields one instance per component. The view provider feeds the presenter, RxPermissions
 * and layout manager factories. App-wide objects come from AppComponent through method references
 * that are looked up on each get(). inject() pulls the four members, so the first call is what
 * constructs them.
 */
package com.valtabex.android.main.di;

import android.app.Application;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valtabex.android.main.contract.PermissionView;
import com.valtabex.android.main.di.factory.RxPermissionsFactory;
import com.valtabex.android.main.di.factory.UserAdapterFactory;
import com.valtabex.android.main.di.factory.UserLayoutManagerFactory;
import com.valtabex.android.main.di.factory.UserListFactory;
import com.valtabex.android.main.mvp.model.UserModel;
import com.valtabex.android.main.mvp.model.UserModelFactory;
import com.valtabex.android.main.mvp.model.entity.User;
import com.valtabex.android.main.mvp.presenter.UserPresenter;
import com.valtabex.android.main.mvp.presenter.UserPresenterFactory;
import com.valtabex.android.main.mvp.ui.activity.UserActivity;
import com.valtabex.android.main.mvp.ui.activity.UserActivity_MembersInjector;

import java.util.List;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Wires one UserActivity: presenter, permissions, layout manager and adapter, sharing one user
 * list.
 */
public final class UserComponentImpl implements UserActivityComponent {
  /**
   * Only these six providers are kept. The AppComponent-backed ones are locals in initialize and
   * survive only inside the factories.
   */
  private Provider<PermissionView> viewProvider;

  private Provider<List<User>> userListProvider;

  private Provider<RecyclerView.Adapter> adapterProvider;

  private Provider<UserPresenter> presenterProvider;

  private Provider<RxPermissions> rxPermissionsProvider;

  private Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  /**
   * Private so that components come only through Builder.build(), after both inputs are checked.
   */
  private UserComponentImpl(AppComponent appComponent, PermissionView view) {
    initialize(appComponent, view);
  }

  public static UserActivityComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The user list is held once, so the adapter and the presenter share it; the adapter is held
   * once, so the presenter's notify calls reach the list the activity shows.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponent, final PermissionView view) {
    // These method references read AppComponent at get() time and do not null-check the result.
    Provider<IRepositoryManager> repositoryManagerProvider = appComponent::repositoryManager;
    Provider<RxErrorHandler> rxErrorHandlerProvider = appComponent::rxErrorHandler;
    Provider<AppManager> appManagerProvider = appComponent::appManager;
    Provider<Application> applicationProvider = appComponent::application;
    // Unlike the other graphs in this package, this model factory takes only the repository
    // manager.
    Provider<UserModel> userModelProvider =
        DoubleCheck.provider(UserModelFactory.create(repositoryManagerProvider));
    this.viewProvider = InstanceFactory.create(view);
    // Created before the adapter and presenter because both factories take this provider.
    this.userListProvider = DoubleCheck.provider(UserListFactory.INSTANCE());
    // Must follow the list provider and precede the presenter factory, which takes this adapter
    // provider as its last argument.
    this.adapterProvider = DoubleCheck.provider(UserAdapterFactory.create(userListProvider));
    // The model provider is passed raw, so the cast is unchecked, as the SuppressWarnings on
    // initialize allows.
    this.presenterProvider =
        DoubleCheck.provider(
            UserPresenterFactory.create(
                (Provider) userModelProvider,
                viewProvider,
                rxErrorHandlerProvider,
                appManagerProvider,
                applicationProvider,
                userListProvider,
                adapterProvider));
    // The permissions and layout manager factories both get the view provider, so both are built
    // from the same PermissionView.
    this.rxPermissionsProvider = DoubleCheck.provider(RxPermissionsFactory.create(viewProvider));
    this.layoutManagerProvider = DoubleCheck.provider(UserLayoutManagerFactory.create(viewProvider));
  }

  @Override
  public void inject(UserActivity activity) {
    // Each get() here returns the memoized instance, so a second inject on the same component sets
    // the same four objects again.
    BaseActivity_MembersInjector.injectMPresenter(activity, presenterProvider.get());
    // The permissions and layout manager are made on this first get(), after the presenter, not at
    // component build time.
    UserActivity_MembersInjector.setPermissions(activity, rxPermissionsProvider.get());
    UserActivity_MembersInjector.setLayoutManager(activity, layoutManagerProvider.get());
    // Same adapter instance as the presenter holds.
    UserActivity_MembersInjector.setAdapter(activity, adapterProvider.get());
  }

  /**
   * Setters throw on null; build() throws if the view or app component was never supplied.
   */
  private static final class Builder implements UserActivityComponent.Builder {
    private AppComponent appComponent;

    private PermissionView view;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public Builder view(PermissionView view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public UserActivityComponent build() {
      // appComponent is checked first, so with neither set the exception names AppComponent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(view, PermissionView.class);
      return new UserComponentImpl(appComponent, view);
    }
  }
}
