/*
 * Declares the activity-scoped injector for VideoResponseActivity, whose builder takes an
 * AppComponent and, as videoResponseModule, a UserInfoView; build() returns the component and
 * inject fills the activity.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.UserInfoView;
import com.valtabex.android.main.mvp.ui.activity.VideoResponseActivity;

@ActivityScope
public interface VideoResponseActivityComponent {
    void inject(VideoResponseActivity activity);

    interface VideoResponseActivityComponentBuilder {
        VideoResponseActivityComponentBuilder appComponent(AppComponent appComponent);

        VideoResponseActivityComponentBuilder videoResponseModule(UserInfoView videoResponseModule);

        VideoResponseActivityComponent build();
    }
}
