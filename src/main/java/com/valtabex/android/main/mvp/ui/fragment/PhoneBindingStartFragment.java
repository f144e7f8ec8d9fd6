/*
 * The injected presenter is not called here. The only action is the button, which asks the host
 * PhoneBindingActivity to show the phone step. Because of that cast, the fragment must be hosted
 * by that activity, and the activity decides what comes next.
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
import com.valtabex.android.main.contract.SettingsView;
import com.valtabex.android.main.di.PhoneBindingStartComponent;
import com.valtabex.android.main.mvp.presenter.PhoneBindingStartPresenter;
import com.valtabex.android.main.mvp.ui.activity.PhoneBindingActivity;

/**
 * First step of phone binding: says why to link a number; "link now" goes on to the phone step.
 */
public class PhoneBindingStartFragment extends BaseFragment<PhoneBindingStartPresenter> implements SettingsView {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PhoneBindingStartComponent.builder()
                .appComponent(appComponent)
                .phoneBindingStartModule(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_binding_start, container, false);
        // The tap is handled entirely by the activity, and this fragment keeps no state of its
        // own.
        view.findViewById(R.id.btn_binding_now).setOnClickListener(v ->
                ((PhoneBindingActivity) getActivity()).showInputPhone());
        return view;
    }

    /**
     * Nothing to load; the layout is fixed.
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
