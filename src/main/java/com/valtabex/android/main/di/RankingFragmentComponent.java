/*
 * Declares the fragment-scoped injector for RankingFragment and a builder contract that takes a
 * CharmingView and an AppComponent before building the component.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.valtabex.android.main.contract.CharmingView;
import com.valtabex.android.main.mvp.ui.fragment.RankingFragment;

@FragmentScope
public interface RankingFragmentComponent {
    /**
     * Fills the fragment's injectable members from this component's graph.
     */
    void inject(RankingFragment fragment);

    interface RankingFragmentComponentBuilder {

        RankingFragmentComponentBuilder setModule(CharmingView module);

        RankingFragmentComponentBuilder setComponent(AppComponent component);

        RankingFragmentComponent build();
    }
}
