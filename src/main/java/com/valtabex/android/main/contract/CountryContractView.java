/*
 * Declares the accessors a view must expose: its list of Country objects, a RecyclerView adapter
 * and its hosting Activity.
 */
package com.valtabex.android.main.contract;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.blongho.country_data.Country;
import com.jess.arms.mvp.IView;

import java.util.List;

public interface CountryContractView extends IView {

    List<Country> getCountries();

    RecyclerView.Adapter getAdapter();

    Activity getActivity();

}
