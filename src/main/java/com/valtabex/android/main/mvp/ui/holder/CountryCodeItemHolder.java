package com.valtabex.android.main.mvp.ui.holder;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.sahooz.library.e_2;
import com.valtabex.android.R;

/**
 * Country picker row showing name, flag and dialing code taken from an e_2 entry.
 */
public class CountryCodeItemHolder extends BaseHolder<e_2> {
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
    public void setData(@NonNull e_2 data, int position) {
        tvCountryName.setText(data.d());
        ivCountryFlag.setImageResource(data.c());
        // The empty-string concatenation turns b() into text, so setText receives a string.
        tvCountryCode.setText(""+data.b());
    }
}
