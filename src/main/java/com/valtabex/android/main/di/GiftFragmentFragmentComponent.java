/*
 * Declares the contract GiftFragmentComponentImpl fulfils. The builder needs both the AppComponent
 * and the view before build() succeeds, and inject then sets only the fragment's presenter.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.valtabex.android.main.contract.UpdateContractView;
import com.valtabex.android.main.mvp.ui.fragment.GiftFragmentFragment;

/**
 * Built with an AppComponent and an UpdateContractView, then used to inject GiftFragmentFragment.
 */
@FragmentScope
public interface GiftFragmentFragmentComponent {

    void inject(GiftFragmentFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(UpdateContractView view);

        GiftFragmentFragmentComponent build();
    }
}
