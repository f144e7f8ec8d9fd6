/*
 * Dagger members injector for SelectCountryActivity: three static setters each write one value
 * into the activity, giving it its layout manager, its CountryListAdapter and the list of Country
 * rows that adapter shows.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.support.v7.widget.RecyclerView;

import com.blongho.country_data.Country;
import com.valtabex.android.main.mvp.ui.adapter.CountryListAdapter;

import dagger.MembersInjector;

import java.util.List;

public final class SelectCountryActivity_MembersInjector implements MembersInjector<SelectCountryActivity> {
    public static void setLayoutManager(SelectCountryActivity instance, RecyclerView.LayoutManager layoutManager) {
        instance.layoutManager = layoutManager;
    }

    public static void setAdapter(SelectCountryActivity instance, CountryListAdapter adapter) {
        instance.adapter = adapter;
    }

    public static void setList(SelectCountryActivity instance, List<Country> countries) {
        instance.countries = countries;
    }

  /**
   * Performs no injection; the activity's fields stay as they are unless the static setters are
   * called.
   */
  @Override
  public void injectMembers(SelectCountryActivity instance) {
    // Members are set through the static inject methods.
  }
}
