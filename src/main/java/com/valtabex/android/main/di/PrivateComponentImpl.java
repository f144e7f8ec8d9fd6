/*
 * Contract for injecting PrivateActivity: set the AppComponent with component() and the
 * PrivateVideoView with module(), call build(), then pass the activity to inject(). Each builder
 * method returns the builder, so calls chain.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.PrivateVideoView;
import com.valtabex.android.main.mvp.ui.activity.PrivateActivity;

/**
 * Activity-scoped component for PrivateActivity; its builder takes AppComponent and a
 * PrivateVideoView.
 */
@ActivityScope
public interface PrivateComponentImpl {

    void inject(PrivateActivity activity);

    interface PrivateComponentBuilder {
        PrivateComponentBuilder component(AppComponent component);

        PrivateComponentBuilder module(PrivateVideoView view);

        PrivateComponentImpl build();
    }
}
