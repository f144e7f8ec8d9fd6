/*
 * Static builders for the Language factories. They make a new empty LanguageEntity list, a
 * LanguageListAdapter around a given list, and a vertical LinearLayoutManager on the
 * LanguageView's activity. Each method allocates a new object per call, so any sharing must come
 * from how callers hold the results.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.LanguageView;
import com.valtabex.android.main.mvp.model.entity.LanguageEntity;
import com.valtabex.android.main.mvp.ui.adapter.LanguageListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class LanguageProvidersModule {

    @ActivityScope
    static RecyclerView.LayoutManager provideLayoutManager(LanguageView view) {
        return new LinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @ActivityScope
    static LanguageListAdapter provideAdapter(List<LanguageEntity> list) {
        return new LanguageListAdapter(list);
    }

    @ActivityScope
    static List<LanguageEntity> provideList() {
        return new ArrayList<>();
    }
}
