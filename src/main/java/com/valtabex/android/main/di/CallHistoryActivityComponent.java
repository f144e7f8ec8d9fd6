/*
 * Declares an activity-scoped injector for CallHistoryActivity, with a builder for its two inputs.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.CallHistoryView;
import com.valtabex.android.main.mvp.ui.activity.CallHistoryActivity;

/**
 * One per CallHistoryActivity; the builder takes the app component and the activity as the
 * presenter's view.
 */
@ActivityScope
public interface CallHistoryActivityComponent {

    /**
     * Populates CallHistoryActivity's injected members from this component.
     */
    void inject(CallHistoryActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder activity(CallHistoryView view);

        CallHistoryActivityComponent build();
    }
}
