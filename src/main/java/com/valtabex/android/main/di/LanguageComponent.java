/*
 * Declares the activity-scoped injection contract for LanguageActivity, built from an AppComponent
 * and a LanguageView.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.LanguageView;
import com.valtabex.android.main.mvp.ui.activity.LanguageActivity;

@ActivityScope
public interface LanguageComponent {
    void inject(LanguageActivity activity);

    /**
     * Both inputs are supplied through the with-methods, and build() then returns the component.
     */
    interface Builder{
        LanguageComponent.Builder withAppComponent(AppComponent appComponent);

        LanguageComponent.Builder withModule(LanguageView languageView);

        LanguageComponent build();

    }
}
