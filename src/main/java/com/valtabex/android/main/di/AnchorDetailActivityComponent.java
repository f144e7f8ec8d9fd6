/*
 * Declares an activity-scoped injection contract for AnchorDetailActivity. Its nested Builder
 * takes the AppComponent plus a UserProfileView, and build() yields the component whose inject
 * populates that activity.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.UserProfileView;
import com.valtabex.android.main.mvp.ui.activity.AnchorDetailActivity;

@ActivityScope
public interface AnchorDetailActivityComponent {

    void inject(AnchorDetailActivity activity);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder anchorDetailModule(UserProfileView view);

        AnchorDetailActivityComponent build();
    }
}
