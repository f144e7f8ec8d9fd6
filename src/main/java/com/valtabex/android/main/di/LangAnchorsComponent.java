/*
 * Declares the fragment-scoped injection contract for LangAnchorsFragment, built from an
 * AppComponent and an AnchorListView.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.valtabex.android.main.contract.AnchorListView;
import com.valtabex.android.main.mvp.ui.fragment.LangAnchorsFragment;

@FragmentScope
public interface LangAnchorsComponent {
    void inject(LangAnchorsFragment fragment);

    /**
     * Both inputs are given through the two with-methods, and build() then returns the component.
     */
    interface Builder {
        LangAnchorsComponent.Builder withAppComponent(AppComponent appComponent);

        LangAnchorsComponent.Builder withModule(AnchorListView anchorListView);

        LangAnchorsComponent build();
    }
}
