/*
 * Builds the grid layout manager that GridLayoutManagerFactory returns, using the
 * PrivateVideoView's activity.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.PrivateVideoView;

public abstract class GridProvidersModule {

    @ActivityScope
    static RecyclerView.LayoutManager provideLayoutManager(PrivateVideoView view) {
        // Span count 3 with the default vertical orientation, so seven items fill rows of 3, 3 and
        // 1.
        return new GridLayoutManager(view.getActivity(),3);
    }
}
