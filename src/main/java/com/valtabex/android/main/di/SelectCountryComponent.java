/*
 * Declares the activity-scoped injector for SelectCountryActivity, with a builder contract that
 * takes a CountryContractView and an AppComponent before building it.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.CountryContractView;
import com.valtabex.android.main.mvp.ui.activity.SelectCountryActivity;

@ActivityScope
public interface SelectCountryComponent {
    /**
     * Fills the activity's injectable members from this component's graph.
     */
    void inject(SelectCountryActivity activity);

    interface SelectCountryComponentBuilder {

        SelectCountryComponentBuilder setModule(CountryContractView module);

        SelectCountryComponentBuilder setComponent(AppComponent component);

        SelectCountryComponent build();
    }
}
