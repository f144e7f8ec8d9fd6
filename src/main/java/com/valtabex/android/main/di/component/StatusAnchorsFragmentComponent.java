/*
 * Declares the fragment-scoped contract that DaggerStatusAnchorsFragmentComponent implements; that
 * implementation rejects null setter arguments and unset fields at build(), so both Builder
 * setters must be called before inject is used.
 */
package com.valtabex.android.main.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.valtabex.android.main.contract.AnchorContractView;
import com.valtabex.android.main.mvp.ui.fragment.StatusAnchorsFragment;

/**
 * Built with an AppComponent and an AnchorContractView, then used to inject StatusAnchorsFragment.
 */
@FragmentScope
public interface StatusAnchorsFragmentComponent {

    void inject(StatusAnchorsFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder view(AnchorContractView view);

        StatusAnchorsFragmentComponent build();
    }
}
