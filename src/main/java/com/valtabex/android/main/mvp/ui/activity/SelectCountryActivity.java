/*
 * A country picker. The injected adapter shows the injected country list, which the presenter
 * reaches through getCountries and getAdapter. A tap returns the country's name with RESULT_OK and
 * closes the screen. Backing out sets no result, so the caller gets RESULT_CANCELED. When the
 * caller passes a current country, the list is scrolled to it on the next UI pass.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.blongho.country_data.Country;
import com.jess.arms.base.DefaultAdapter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.CountryContractView;
import com.valtabex.android.main.di.SelectCountryComponentImpl;
import com.valtabex.android.main.mvp.presenter.SelectCountryPresenter;
import com.valtabex.android.main.mvp.ui.adapter.CountryListAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists every country, scrolled to the one passed as the extra "text"; the tapped country's name
 * is returned as the result extra "text".
 */
public class SelectCountryActivity extends BaseV2Activity<SelectCountryPresenter> implements CountryContractView {

    /**
     * Filled by the inject call in setupActivityComponent. All three are null until that call
     * runs.
     */
    @Inject
    RecyclerView.LayoutManager layoutManager;
    @Inject
    CountryListAdapter adapter;
    @Inject
    List<Country> countries;

    @BindView(R.id.rec_list_country)
    RecyclerView recListCountry;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SelectCountryComponentImpl.builder()
                .setComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_country;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ArmsUtils.configRecyclerView(recListCountry, layoutManager);
        recListCountry.setAdapter(adapter);
        adapter.setOnItemClickListener(new DefaultAdapter.OnRecyclerViewItemClickListener<Country>() {
            @Override
            public void onItemClick(@NonNull View view, int viewType, @NonNull Country data, int position) {
                Intent intent = new Intent();
                // This is the same key the incoming intent is read with, so a caller can pass the
                // returned name straight back in next time.
                intent.putExtra("text", data.getName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        CharSequence current = getIntent().getCharSequenceExtra("text");
        // isEmpty covers both a missing extra (null) and an empty one. In either case no scroll is
        // attempted.
        if (!TextUtils.isEmpty(current)) {
            // The presenter fills the list on ON_START, so the current country is looked up once
            // that has run.
            recListCountry.post(() -> layoutManager.scrollToPosition(mPresenter.findCountryIndex(current.toString())));
        }
    }

    @Override
    protected void centerTitle() {
        super.centerTitle();
        // titleView is prepared by the base class, so the text is set only after super has run.
        titleView.setText(getString(R.string.country));
    }

    @Override
    public List<Country> getCountries() {
        return countries;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        MessageUtils.show(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
