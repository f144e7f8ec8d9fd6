/*
 * The presenter, injected by setupFragmentComponent, receives the trimmed code on each tap of
 * next. It answers through the two view callbacks: refresh on success and showMessage on refusal.
 * Both callbacks cast the host to PhoneBindingActivity, so this fragment works only inside that
 * activity, which switches to the next step.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.RefreshContractView;
import com.valtabex.android.main.di.PhoneBindingInputCodeComponent;
import com.valtabex.android.main.mvp.presenter.PhoneBindingInputCodePresenter;
import com.valtabex.android.main.mvp.ui.activity.PhoneBindingActivity;

/**
 * Code step: the verification code binds the phone (PhoneBindingInputCodePresenter). A bound
 * phone (refresh) leads to the success step; a code the server refuses shows its message and the
 * error step.
 */
public class PhoneBindingInputCodeFragment extends BaseFragment<PhoneBindingInputCodePresenter> implements RefreshContractView {

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Fills the mPresenter that the next-button handler calls.
        PhoneBindingInputCodeComponent.builder()
                .appComponent(appComponent)
                .phoneBindingInputCodeModule(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_binding_input_code, container, false);
        EditText confirmationCode = view.findViewById(R.id.confirmation_code);
        // The text is read and trimmed at tap time. An empty code is still passed to the
        // presenter.
        view.findViewById(R.id.btn_binding_input_code_next).setOnClickListener(v ->
                mPresenter.requestBindPhone(confirmationCode.getText().toString().trim()));
        return view;
    }

    /**
     * Nothing to load; the view is complete after initView.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    /** The phone is bound. */
    @Override
    public void refresh() {
        ((PhoneBindingActivity) getActivity()).showSuccess();
    }

    /** The server refused the code. */
    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before the toast. Every message this view receives also switches
        // the flow to the error step.
        Preconditions.checkNotNull(message);
        MessageUtils.showToast(getActivity(), message);
        ((PhoneBindingActivity) getActivity()).showError();
    }
}
