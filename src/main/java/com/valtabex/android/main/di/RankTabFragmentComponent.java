/*
 * Declares a fragment-scoped injection contract for RankTabFragment. The Builder takes the
 * AppComponent and a HomeView, and build() returns the component that injects the fragment.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.valtabex.android.main.contract.HomeView;
import com.valtabex.android.main.mvp.ui.fragment.RankTabFragment;

@FragmentScope
public interface RankTabFragmentComponent {

    void inject(RankTabFragment fragment);

    interface Builder {
        Builder appComponent(AppComponent appComponent);

        Builder rankTabModule(HomeView view);

        RankTabFragmentComponent build();
    }
}
