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
public interface ProfileComponent2 {
  void inject(ProfileActivity activity);

  interface Builder {

    ProfileComponent2.Builder module(LoginView view);

    ProfileComponent2.Builder appComponent(AppComponent appComponent);

    ProfileComponent2 build();

  }

}
