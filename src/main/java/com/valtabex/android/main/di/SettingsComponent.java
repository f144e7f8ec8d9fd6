/*
 * Declares the activity-scoped injector for SettingsActivity and a builder contract that receives
 * a ReportContractView and an AppComponent before building.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.ReportContractView;
import com.valtabex.android.main.mvp.ui.activity.SettingsActivity;

@ActivityScope
public interface SettingsComponent {

    /**
     * Fills the activity's injectable members from this component's graph.
     */
    void inject(SettingsActivity activity);

    interface SettingsComponentBuilder {

        SettingsComponentBuilder setModule(ReportContractView module);

        SettingsComponentBuilder setComponent(AppComponent component);

        SettingsComponent build();
    }
}
