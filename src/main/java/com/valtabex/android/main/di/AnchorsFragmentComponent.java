/*
 * Declares an activity-scoped injector for AnchorsFragment, with a builder contract that takes a
 * CallRecordView and an AppComponent and then builds it.
 */
package com.valtabex.android.main.di;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.CallRecordView;
import com.valtabex.android.main.mvp.ui.fragment.AnchorsFragment;

@ActivityScope
public interface AnchorsFragmentComponent {

    /**
     * Fills the given fragment's injectable members from this component's graph.
     */
    void inject(AnchorsFragment fragment);

    interface AnchorsFragmentComponentBuilder {

        AnchorsFragmentComponentBuilder setModule(CallRecordView module);

        AnchorsFragmentComponentBuilder setComponent(AppComponent component);

        AnchorsFragmentComponent build();
    }
}
