/*
 * RecyclerView adapter over a caller-supplied list of Country rows, each drawn with the
 * item_country_code layout.
 */
package com.valtabex.android.main.mvp.ui.adapter;

import android.support.annotation.NonNull;
import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.sahooz.library.Country;
import com.valtabex.android.R;
import com.valtabex.android.main.mvp.ui.holder.CountryCodeItemHolder;

import java.util.List;

/**
 * The row type Country comes from com.sahooz.library. Each row is shown by CountryCodeItemHolder.
 */
public class CountryCodeListAdapter extends DefaultAdapter<Country> {


    /**
     * The list goes to DefaultAdapter as mInfos, the rows this adapter renders, in the same order.
     */
    public CountryCodeListAdapter(List<Country> mInfos) {
        super(mInfos);
    }

    @NonNull
    @Override
    public BaseHolder<Country> getHolder(@NonNull View v, int viewType) {
        return new CountryCodeItemHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_country_code;
    }
}
