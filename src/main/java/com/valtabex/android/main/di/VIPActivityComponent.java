/*
 * Declares the activity-scoped injection contract for VIPActivity: chained Builder setters gather
 * the app component and the view, build() returns the component, and inject is then called with
 * the activity.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.OrderView;
import com.valtabex.android.main.mvp.ui.activity.VIPActivity;

/**
 * Built with an AppComponent and an OrderView, then used to inject VIPActivity.
 */
@ActivityScope
public interface VIPActivityComponent {

    void inject(VIPActivity activity);

    interface Builder {
        Builder withAppComponent(AppComponent appComponent);

        Builder withModule(OrderView view);

        VIPActivityComponent build();
    }
}
