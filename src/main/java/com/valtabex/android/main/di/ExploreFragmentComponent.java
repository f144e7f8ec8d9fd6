/*
 * Declares the fragment-scoped injector for ExploreFragment and a builder contract that receives a
 * FeedView and an AppComponent before building it.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.valtabex.android.main.contract.FeedView;
import com.valtabex.android.main.mvp.ui.fragment.ExploreFragment;

@FragmentScope
public interface ExploreFragmentComponent {

    /**
     * Fills the fragment's injectable members from this component's graph.
     */
    void inject(ExploreFragment fragment);

    interface ExploreFragmentComponentBuilder {

        ExploreFragmentComponentBuilder setModule(FeedView module);

        ExploreFragmentComponentBuilder setComponent(AppComponent component);

        ExploreFragmentComponent build();
    }
}
