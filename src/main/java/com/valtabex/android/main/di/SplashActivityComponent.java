/*
 * Declares the activity-scoped injector for BaseSplashActivity and the Builder that supplies its
 * two inputs.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.BalanceContractView;
import com.valtabex.android.main.mvp.ui.activity.BaseSplashActivity;

/**
 * Built with an AppComponent and a BalanceContractView, then used to inject BaseSplashActivity.
 */
@ActivityScope
public interface SplashActivityComponent {

    void inject(BaseSplashActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * The view given here is the one the presenter is built with.
         */
        Builder view(BalanceContractView view);

        SplashActivityComponent build();
    }
}
