/*
 * Declares the injector contract for MeActivity. The builder takes the AppComponent through
 * withAppComponent and the view through withModule, and each returns the builder for chaining
 * before build().
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.MeView;
import com.valtabex.android.main.mvp.ui.activity.MeActivity;

/**
 * Activity-scoped component for MeActivity; its builder takes the AppComponent and a MeView.
 */
@ActivityScope
public interface MeActivityComponent {

    void inject(MeActivity activity);

    interface Builder {
        MeActivityComponent.Builder withAppComponent(AppComponent component);

        MeActivityComponent.Builder withModule(MeView module);

        MeActivityComponent build();
    }
}
