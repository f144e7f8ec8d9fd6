package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.valtabex.android.main.contract.SettingsView;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingStartFragment;

/**
 * Declares a fragment-scoped injector for PhoneBindingStartFragment, built from an AppComponent
 * and a SettingsView contract.
 */
@FragmentScope
public interface PhoneBindingStartFragmentComponent {
    void inject(PhoneBindingStartFragment fragment);

    /**
     * Each setter returns the Builder for chaining, and build yields the component.
     */
    interface Builder{
        Builder appComponent(AppComponent component);

        Builder phoneBindingStartModule(SettingsView contractView);

        PhoneBindingStartFragmentComponent build();
    }
}
