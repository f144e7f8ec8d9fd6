/*
 * Declares the contract for injecting a PrivacyPolicyActivity, marked with ActivityScope, plus a
 * nested builder that takes an AppComponent and a BlockView through chainable setters before
 * build().
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.BlockView;
import com.valtabex.android.main.mvp.ui.activity.PrivacyPolicyActivity;

@ActivityScope
public interface PrivacyPolicyComponent {

    void inject(PrivacyPolicyActivity activity);

    interface PrivacyPolicyComponentBuilder {
        PrivacyPolicyComponentBuilder component(AppComponent component);

        PrivacyPolicyComponentBuilder module(BlockView view);

        PrivacyPolicyComponent build();
    }
}
