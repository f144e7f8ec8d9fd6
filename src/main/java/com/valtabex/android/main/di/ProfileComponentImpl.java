/*
 * Contract for injecting ProfileActivity. module() takes the LoginView and appComponent() the
 * AppComponent, in either order since each returns the builder, and build() yields the component
 * whose inject() fills the activity.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.LoginView;
import com.valtabex.android.main.mvp.ui.activity.ProfileActivity;

/**
 * Activity-scoped component contract for ProfileActivity. The builder needs both a LoginView and
 * an AppComponent before build().
 */
@ActivityScope
public interface ProfileComponentImpl {
  void inject(ProfileActivity activity);

  interface Builder {

    ProfileComponentImpl.Builder module(LoginView view);

    ProfileComponentImpl.Builder appComponent(AppComponent appComponent);

    ProfileComponentImpl build();

  }

}
