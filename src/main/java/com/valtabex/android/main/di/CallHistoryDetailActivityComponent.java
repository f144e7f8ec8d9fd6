/*
 * Declares an activity-scoped injector for CallHistoryDetailActivity; its view contract is
 * CallHistoryListView rather than a detail-specific type.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.CallHistoryListView;
import com.valtabex.android.main.mvp.ui.activity.CallHistoryDetailActivity;

/**
 * One per CallHistoryDetailActivity; the builder takes the app component and the activity as the
 * presenter's view.
 */
@ActivityScope
public interface CallHistoryDetailActivityComponent {

    /**
     * Populates CallHistoryDetailActivity's injected members from this component.
     */
    void inject(CallHistoryDetailActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activity(CallHistoryListView view);

        CallHistoryDetailActivityComponent build();
    }
}
