/*
 * Declares the activity-scoped injector for NewUserAwardActivity, whose builder takes an
 * AppComponent and, under the newUserAwardModule name, a SplashView; build() returns the component
 * and inject fills the activity.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.SplashView;
import com.valtabex.android.main.mvp.ui.activity.NewUserAwardActivity;

@ActivityScope
public interface NewUserAwardActivityComponent {

    void inject(NewUserAwardActivity activity);

    interface NewUserAwardActivityComponentBuilder {
        NewUserAwardActivityComponentBuilder appComponent(AppComponent appComponent);

        NewUserAwardActivityComponentBuilder newUserAwardModule(SplashView newUserAwardModule);

        NewUserAwardActivityComponent build();
    }
}
