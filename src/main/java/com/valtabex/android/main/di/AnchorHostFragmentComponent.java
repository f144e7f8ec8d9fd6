/*
 * Declares the fragment-scoped injector for AnchorHostFragment and the builder contract that takes
 * an AnchorGridView and an AppComponent before producing the component.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.valtabex.android.main.contract.AnchorGridView;
import com.valtabex.android.main.mvp.ui.fragment.AnchorHostFragment;

@FragmentScope
public interface AnchorHostFragmentComponent {

    /**
     * Fills the given fragment's injectable members from the graph this component holds.
     */
    void inject(AnchorHostFragment fragment);

    interface AnchorHostFragmentComponentBuilder {

        AnchorHostFragmentComponentBuilder setModule(AnchorGridView module);

        AnchorHostFragmentComponentBuilder setComponent(AppComponent component);

        AnchorHostFragmentComponent build();
    }
}
