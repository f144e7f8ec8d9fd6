/*
 * Declares the activity-scoped injector for BlockedListActivity and the builder that supplies its
 * app-wide and screen-level inputs.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.VideoCallView;
import com.valtabex.android.main.mvp.ui.activity.BlockedListActivity;

/**
 * Built with an AppComponent and the blocked-list screen as its VideoCallView, then used to inject
 * BlockedListActivity.
 */
@ActivityScope
public interface BlockedListActivityComponent {

    /**
     * Fills BlockedListActivity's injected members from this component's graph.
     */
    void inject(BlockedListActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activity(VideoCallView view);

        BlockedListActivityComponent build();
    }
}
