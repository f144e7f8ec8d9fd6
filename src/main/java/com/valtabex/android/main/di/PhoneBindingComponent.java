/*
 * Declares an activity-scoped injector for the phone-binding screen, whose builder gathers the app
 * component and a block contract view before build returns it.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.BlockContractView;
import com.valtabex.android.main.mvp.ui.activity.PhoneBindingActivity;

/**
 * 为 {@link PhoneBindingActivity} 注入依赖的 Component
 */
@ActivityScope
public interface PhoneBindingComponent {
    void inject(PhoneBindingActivity activity);

    interface Builder {
        /**
         * Each setter returns the builder, so the calls can chain ahead of build.
         */
        Builder setAppComponent(AppComponent appComponent);

        Builder setModule(BlockContractView module);

        PhoneBindingComponent build();
    }
}
