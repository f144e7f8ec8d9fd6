/*
 * Declares the activity-scoped injector for FeedBackActivity, whose builder contract takes an
 * OfficialContractView and an AppComponent before building the component.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.OfficialContractView;
import com.valtabex.android.main.mvp.ui.activity.FeedBackActivity;

@ActivityScope
public interface FeedBackComponent {
    /**
     * Fills the activity's injectable members from this component's graph.
     */
    void inject(FeedBackActivity activity);

    interface FeedBackComponentBuilder {

        FeedBackComponentBuilder setModule(OfficialContractView module);

        FeedBackComponentBuilder setComponent(AppComponent component);

        FeedBackComponent build();
    }
}
