/*
 * Declares how PhoneBindingSuccessFragment is injected. phoneBindingSuccessModule supplies the
 * GiftView and appComponent supplies the AppComponent, each returning the Builder for chaining,
 * and build() yields the component whose inject() fills the fragment.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.valtabex.android.main.contract.GiftView;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingSuccessFragment;

/**
 * Component for PhoneBindingSuccessFragment, held in the fragment scope.
 */
@FragmentScope
public interface PhoneBindingSuccessComponentImpl {
    void inject(PhoneBindingSuccessFragment fragment);

    /**
     * Both the AppComponent and the view must be set before build().
     */
    interface Builder {
        Builder appComponent(AppComponent component);

        Builder phoneBindingSuccessModule(GiftView contractView);

        PhoneBindingSuccessComponentImpl build();
    }
}
