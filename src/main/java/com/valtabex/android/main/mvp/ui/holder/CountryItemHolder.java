/*
 * Shows a country name from a country_data Country in a list row, with a divider image hidden on
 * the first row and shown on the rest.
 */
package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blongho.country_data.Country;
import com.jess.arms.base.BaseHolder;
import com.valtabex.android.R;

public class CountryItemHolder extends BaseHolder<Country> {
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.tv_item_decoration)
    ImageView tvItemDecoration;

    public CountryItemHolder(View itemView) {
        super(itemView);
    }


    /**
     * Drops both view references when the holder is released.
     */
    @Override
    protected void onRelease() {
        tvItemDecoration = null;
        tvCountryName = null;
    }

    @Override
    public void setData(@NonNull Country data, int position) {
        tvCountryName.setText(data.getName());
        // Position 0 gets GONE, so the divider takes no space there; position 1 and later get
        // VISIBLE.
        tvItemDecoration.setVisibility(position==0?View.GONE:View.VISIBLE);
    }
}
