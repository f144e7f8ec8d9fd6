/*
 * Declares the injector contract for HomeActivity. The view is passed through homeModule instead
 * of a view setter, and each builder method returns the builder so calls can be chained before
 * build().
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.SettingsContractView;
import com.valtabex.android.main.mvp.ui.activity.HomeActivity;

/**
 * Built with an AppComponent and a SettingsContractView, then used to inject HomeActivity.
 */
@ActivityScope
public interface HomeActivityComponent {

    void inject(HomeActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder homeModule(SettingsContractView view);

        HomeActivityComponent build();
    }
}
