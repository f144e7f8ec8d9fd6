/*
 * RecyclerView adapter for a list of com.blongho.country_data Country items, drawn with the
 * item_country layout; each row view is wrapped in a CountryItemHolder.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.blongho.country_data.Country;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.ui.holder.CountryItemHolder;

import java.util.List;

public class CountryListAdapter extends DefaultAdapter<Country> {

    /**
     * The caller's list goes to DefaultAdapter as mInfos and supplies the rows.
     */
    public CountryListAdapter(List<Country> mInfos) {
        super(mInfos);
    }

    @NonNull
    @Override
    public BaseHolder<Country> getHolder(@NonNull View v, int viewType) {
        return new CountryItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
       return R.layout.item_country;
    }
}
