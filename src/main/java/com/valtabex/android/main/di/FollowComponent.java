/*
 * Declares the activity-scoped injector for FollowActivity and its builder contract, which takes a
 * FollowContractView and an AppComponent before building.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.FollowContractView;
import com.valtabex.android.main.mvp.ui.activity.FollowActivity;

@ActivityScope
public interface FollowComponent {

    /**
     * Fills the activity's injectable members from this component's graph.
     */
    void inject(FollowActivity activity);

    interface FollowComponentBuilder {

        FollowComponentBuilder setModule(FollowContractView module);

        FollowComponentBuilder setComponent(AppComponent component);

        FollowComponent build();
    }
}
