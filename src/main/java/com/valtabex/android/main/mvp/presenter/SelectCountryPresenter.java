/*
 * Supplies the country list to a picker view and finds a country by name prefix. On each lifecycle
 * start the list is loaded from the country-data library into both this presenter and the view's
 * own list, and findCountryIndex then searches the presenter's copy.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.blongho.country_data.Country;
import com.blongho.country_data.World;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.valtabex.android.main.contract.RecordContractModel;
import com.valtabex.android.main.contract.CountryContractView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SelectCountryPresenter extends BasePresenter<RecordContractModel, CountryContractView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Starts empty, so findCountryIndex returns 0 instead of failing if it is called before the
     * first start.
     */
    List<Country> countries = new ArrayList<>();
    @Inject
    public SelectCountryPresenter(RecordContractModel model, CountryContractView rootView) {
        super(model, rootView);
    }


    /**
     * Scans the whole list and keeps the last case-sensitive prefix match. With Iran, Iraq and
     * Ireland in that order, the prefix "Ir" yields 2. When nothing matches the result is also 0,
     * the same as a match at the first position.
     */
    public int findCountryIndex(String countryName){
        int index = 0;
        for (int i = 0; i < countries.size(); i++) {
            Country item = countries.get(i);
            if (item.getName().startsWith(countryName)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Runs on ON_START despite its name, so each start reloads all countries into the view's list.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onCreate(){
        countries = World.getAllCountries();
        // Clearing first stops repeated starts from appending a second copy of every country.
        mRootView.getCountries().clear();
        mRootView.getCountries().addAll(countries);
        mRootView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
