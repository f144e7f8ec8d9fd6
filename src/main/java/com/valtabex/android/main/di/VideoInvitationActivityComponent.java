/*
 * Declares the activity-scoped injector for VideoInvitationActivity, whose builder takes an
 * AppComponent and, under the videoInvitationModule name, a VideoPrepareView; build() returns the
 * component and inject fills the activity.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.VideoPrepareView;
import com.valtabex.android.main.mvp.ui.activity.VideoInvitationActivity;

@ActivityScope
public interface VideoInvitationActivityComponent {

    void inject(VideoInvitationActivity activity);

    interface VideoInvitationActivityComponentBuilder {
        VideoInvitationActivityComponentBuilder appComponent(AppComponent appComponent);

        VideoInvitationActivityComponentBuilder videoInvitationModule(VideoPrepareView videoInvitationModule);

        VideoInvitationActivityComponent build();
    }
}
