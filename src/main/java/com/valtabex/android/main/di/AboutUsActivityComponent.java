/*
 * Declares an activity-scoped injection contract for AboutUsActivity. Its nested Builder takes an
 * AppComponent and a ConsumptionView, and build() returns a component whose inject method fills
 * the activity.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.ConsumptionView;
import com.valtabex.android.main.mvp.ui.activity.AboutUsActivity;

@ActivityScope
public interface AboutUsActivityComponent {

    void inject(AboutUsActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder aboutUsModule(ConsumptionView view);

        AboutUsActivityComponent build();
    }
}
