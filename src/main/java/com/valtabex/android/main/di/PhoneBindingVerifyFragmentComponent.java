/*
 * Implemented by PhoneBindingVerifyComponent, where phoneBindingVerifyModule stores the CallView.
 * A null argument to either setter fails at once, and build() throws if either value was never
 * set.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.valtabex.android.main.contract.CallView;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingVerifyFragment;

/**
 * Built with an AppComponent and a CallView, then used to inject PhoneBindingVerifyFragment.
 */
@FragmentScope
public interface PhoneBindingVerifyFragmentComponent {

    void inject(PhoneBindingVerifyFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder phoneBindingVerifyModule(CallView view);

        PhoneBindingVerifyFragmentComponent build();
    }
}
