/*
 * Shows a fixed error layout and holds no data: initView inflates fragment_phone_binding_error and
 * initData is empty. setupFragmentComponent builds the dependency component from AppComponent and
 * this fragment, then injects the fragment's members. Of the view callbacks, only showMessage and
 * launchActivity do anything, one showing a toast and the other starting an activity; the rest are
 * empty.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.OrderContractView;
import com.valtabex.android.main.di.PhoneBindingErrorComponent;
import com.valtabex.android.main.di.PhoneBindingErrorComponentImpl;
import com.valtabex.android.main.mvp.presenter.PhoneBindingErrorPresenter;

public class PhoneBindingErrorFragment extends BaseFragment<PhoneBindingErrorPresenter> implements OrderContractView {

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_phone_binding_error, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The builder type is declared on PhoneBindingErrorComponentImpl while builder() is called
        // on PhoneBindingErrorComponent. view(this) passes this fragment in before build and
        // inject.
        PhoneBindingErrorComponentImpl.Builder builder = PhoneBindingErrorComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws NullPointerException here before any toast is shown.
        Preconditions.checkNotNull(message);
        MessageUtils.showToast(getActivity(), message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        // The intent is started through ArmsUtils after the same null check.
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setData(@Nullable Object data) {
    }
}
