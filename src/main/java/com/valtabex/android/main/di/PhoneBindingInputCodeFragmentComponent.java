/*
 * Implemented by PhoneBindingInputCodeComponent, where the view setter is
 * phoneBindingInputCodeModule. A null passed to either setter fails there, while a setter that was
 * never called makes build() fail with IllegalStateException.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.valtabex.android.main.contract.RefreshContractView;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingInputCodeFragment;

/**
 * Built with an AppComponent and a RefreshContractView, then used to inject PhoneBindingInputCodeFragment.
 */
@FragmentScope
public interface PhoneBindingInputCodeFragmentComponent {

    void inject(PhoneBindingInputCodeFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder phoneBindingInputCodeModule(RefreshContractView view);

        PhoneBindingInputCodeFragmentComponent build();
    }
}
