/*
 * Declares the activity-scoped injection contract for TextInputActivity, built from an
 * AppComponent and a ProfileView.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.ProfileView;
import com.valtabex.android.main.mvp.ui.activity.TextInputActivity;

@ActivityScope
public interface TextInputComponent {
    void inject(TextInputActivity activity);

    /**
     * Both inputs are supplied through the with-methods, and build() then returns the component.
     */
    interface Builder{
        TextInputComponent.Builder withAppComponent(AppComponent appComponent);

        TextInputComponent.Builder withModule(ProfileView profileView);

        TextInputComponent build();

    }
}
