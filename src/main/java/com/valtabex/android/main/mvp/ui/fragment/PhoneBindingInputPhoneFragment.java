/*
 * initView only finds the views. initData then picks a starting country, fills the country list
 * and wires the taps, so it needs initView to have run first. Two panels share the screen, the
 * number input and the country list. The country label and a list tap swap between them. The
 * number sent is kept in phone so that refresh, called once the code is sent, passes exactly that
 * string to the activity.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.sahooz.library.Country;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.RefreshContractViewAlt;
import com.valtabex.android.main.di.PhoneBindingInputPhoneComponent;
import com.valtabex.android.main.mvp.presenter.PhoneBindingInputPhonePresenter;
import com.valtabex.android.main.mvp.ui.activity.PhoneBindingActivity;
import com.valtabex.android.main.mvp.ui.adapter.CountryCodeListAdapter;

import java.util.List;
import java.util.Locale;

/**
 * Phone step: a country calling code (picked from the country code list) and the number. "Next"
 * asks the server to send a code to "+" code number (PhoneBindingInputPhonePresenter); once it is
 * sent (refresh) the activity shows the number the code went to.
 */
public class PhoneBindingInputPhoneFragment extends BaseFragment<PhoneBindingInputPhonePresenter> implements RefreshContractViewAlt {

    private View llPhoneInput;
    private TextView tvSelectCountry;
    private EditText editNumber;
    private RecyclerView recListCountryCode;
    /**
     * Set by initData to the device's country or to the first in the list. After that, only a tap
     * on the list replaces it.
     */
    private Country country;
    /**
     * Rewritten on each tap of next, so refresh reports the number most recently requested.
     */
    private String phone;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PhoneBindingInputPhoneComponent.builder()
                .appComponent(appComponent)
                .phoneBindingInputPhoneModule(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_binding_input_phone, container, false);
        llPhoneInput = view.findViewById(R.id.ll_phone_input);
        tvSelectCountry = view.findViewById(R.id.tv_select_country);
        editNumber = view.findViewById(R.id.edit_number);
        recListCountryCode = view.findViewById(R.id.rec_list_country_code);
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        List<Country> countries = Country.getAll();
        // The device's country comes first selected; any other is picked from the list.
        String deviceCountry = new Locale("", Locale.getDefault().getCountry()).getDisplayCountry(Locale.ENGLISH);
        // Falls back to the first country of the list when no name matches the device's English
        // country name.
        country = countries.get(0);
        for (Country item : countries) {
            // Names must match exactly, and the first match wins.
            if (item.name.equals(deviceCountry)) {
                country = item;
                break;
            }
        }
        showCountry();

        CountryCodeListAdapter adapter = new CountryCodeListAdapter(countries);
        // A pick closes the list and brings the input back, with the label showing the new code.
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            country = data;
            showCountry();
            recListCountryCode.setVisibility(View.GONE);
            llPhoneInput.setVisibility(View.VISIBLE);
        });
        recListCountryCode.setAdapter(adapter);
        ArmsUtils.configRecyclerView(recListCountryCode, new LinearLayoutManager(getActivity()));

        tvSelectCountry.setOnClickListener(v -> {
            llPhoneInput.setVisibility(View.GONE);
            recListCountryCode.setVisibility(View.VISIBLE);
        });
        getView().findViewById(R.id.btn_binding_input_phone_next).setOnClickListener(v -> {
            // For example, code 44 and the input " 12 345 " give "+4412 345". Only outer spaces
            // are trimmed, so inner spaces stay in the number.
            phone = "+" + country.code + editNumber.getText().toString().trim();
            mPresenter.requestSendCode(phone);
        });
    }

    private void showCountry() {
        // Only the calling code is shown, for example "+44", not the country name.
        tvSelectCountry.setText("+" + country.code);
    }

    /** The code was sent. */
    @Override
    public void refresh() {
        ((PhoneBindingActivity) getActivity()).showVerify(phone);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws. Otherwise the message only toasts and the screen stays on this
        // step.
        Preconditions.checkNotNull(message);
        MessageUtils.showToast(getActivity(), message);
    }
}
