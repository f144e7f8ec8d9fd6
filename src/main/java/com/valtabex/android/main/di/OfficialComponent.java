/*
 * Declares an activity-scoped injector whose nested builder takes the app-wide component and a
 * list-view contract, after which build returns the injector.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.OfficialContractListView;
import com.valtabex.android.main.mvp.ui.activity.OfficialActivity;

/**
 * 为 {@link OfficialActivity} 注入依赖的 Component
 */
@ActivityScope
public interface OfficialComponent {
    void inject(OfficialActivity activity);

    interface Builder {
        Builder setAppComponent(AppComponent appComponent);

        /**
         * The module parameter is typed as the contract view itself, not as a separate module
         * class.
         */
        Builder setModule(OfficialContractListView module);

        OfficialComponent build();
    }
}
