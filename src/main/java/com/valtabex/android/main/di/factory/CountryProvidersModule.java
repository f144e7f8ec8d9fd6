/*
 * Static builders behind the Country factories. They make an empty mutable list, an adapter around
 * a supplied list, and a vertical LinearLayoutManager tied to the view's activity.
 */
package com.valtabex.android.main.di.factory;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.blongho.country_data.Country;
import com.jess.arms.di.scope.ActivityScope;
import com.valtabex.android.main.contract.CountryContractView;
import com.valtabex.android.main.mvp.ui.adapter.CountryListAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class CountryProvidersModule {

    @ActivityScope
    static RecyclerView.LayoutManager provideLayoutManager(CountryContractView view) {
        // VERTICAL with reverseLayout false lays items out top to bottom, with the first item at
        // the top.
        return new LinearLayoutManager(view.getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @ActivityScope
    static CountryListAdapter provideAdapter(List<Country> list) {
        return new CountryListAdapter(list);
    }

    @ActivityScope
    static List<Country> provideList() {
        return new ArrayList<>();
    }
}
