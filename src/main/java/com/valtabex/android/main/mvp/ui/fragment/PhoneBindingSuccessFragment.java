/*
 * Shows a fixed confirmation layout whose only button finishes the host activity. Unlike the
 * earlier steps, it never casts the activity, so any host works.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.GiftView;
import com.valtabex.android.main.di.PhoneBindingSuccessComponent;
import com.valtabex.android.main.mvp.presenter.PhoneBindingSuccessPresenter;

/**
 * Last step when the phone was bound; "OK" closes the flow.
 */
public class PhoneBindingSuccessFragment extends BaseFragment<PhoneBindingSuccessPresenter> implements GiftView {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PhoneBindingSuccessComponent.builder()
                .appComponent(appComponent)
                .phoneBindingSuccessModule(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_binding_success, container, false);
        // finish ends the activity that holds all the steps, not only this fragment, so every step
        // goes at once.
        view.findViewById(R.id.btn_ok).setOnClickListener(v -> getActivity().finish());
        return view;
    }

    /**
     * No data to load.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before the toast is shown.
        Preconditions.checkNotNull(message);
        MessageUtils.showToast(getActivity(), message);
    }
}
