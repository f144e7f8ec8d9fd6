package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.sahooz.library.Country;
import com.valtabex.android.R;

/**
 * Country picker row showing name, flag and dialing code taken from a Country entry.
 */
public class CountryCodeItemHolder extends BaseHolder<Country> {
    @BindView(R.id.tv_country_name)
    TextView tvCountryName;
    @BindView(R.id.iv_country_flag)
    ImageView ivCountryFlag;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;

    public CountryCodeItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void onRelease() {
        // Only tvCountryName is nulled here; the flag and code views stay referenced.
        tvCountryName = null;
    }

    @Override
    public void setData(@NonNull Country data, int position) {
        tvCountryName.setText(data.name);
        ivCountryFlag.setImageResource(data.flag);
        // The empty-string concatenation turns code into text, so setText receives a string.
        tvCountryCode.setText(""+data.code);
    }
}
