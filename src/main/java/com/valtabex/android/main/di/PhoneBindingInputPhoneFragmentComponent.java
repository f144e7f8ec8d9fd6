package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.valtabex.android.main.contract.RefreshContractViewAlt;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingInputPhoneFragment;

/**
 * Declares a fragment-scoped injector for PhoneBindingInputPhoneFragment, built from an
 * AppComponent and a RefreshContractViewAlt view contract.
 */
@FragmentScope
public interface PhoneBindingInputPhoneFragmentComponent {
    void inject(PhoneBindingInputPhoneFragment fragment);

    /**
     * Both inputs are set through chained calls that return the Builder, and build produces the
     * component.
     */
    interface Builder{
        Builder appComponent(AppComponent component);

        Builder phoneBindingInputPhoneModule(RefreshContractViewAlt contractView);

        PhoneBindingInputPhoneFragmentComponent build();
    }
}
