/*
 * Implemented by PhoneBindingErrorComponent, whose builder rejects a null argument at once and
 * refuses build() until both setters have run. inject() is only reachable once build() has
 * returned a component.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.valtabex.android.main.contract.OrderContractView;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingErrorFragment;

/**
 * Built with an AppComponent and a OrderContractView, then used to inject PhoneBindingErrorFragment.
 */
@FragmentScope
public interface PhoneBindingErrorComponentImpl {

    void inject(PhoneBindingErrorFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(OrderContractView view);

        PhoneBindingErrorComponentImpl build();
    }
}
