/*
 * Declares the activity-scoped injector for UserActivity and the Builder that must receive an
 * AppComponent and a PermissionView.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.PermissionView;
import com.valtabex.android.main.mvp.ui.activity.UserActivity;

/**
 * Built with an AppComponent and a PermissionView, then used to inject UserActivity.
 */
@ActivityScope
public interface UserActivityComponent {

    void inject(UserActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        /**
         * The view given here is shared by the presenter, permissions and layout manager.
         */
        Builder view(PermissionView view);

        UserActivityComponent build();
    }
}
