/*
 * The number reaches this fragment only through newInstance, which stores it in the fragment
 * arguments. initView reads it back and formats it into the phone_binding_code_sent text. Because
 * it lives in the arguments rather than a field, a fragment the system recreates still has the
 * number. The confirm tap asks the host PhoneBindingActivity to show the code step.
 */
package com.valtabex.android.main.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.CallView;
import com.valtabex.android.main.di.PhoneBindingVerifyComponent;
import com.valtabex.android.main.mvp.presenter.PhoneBindingVerifyPresenter;
import com.valtabex.android.main.mvp.ui.activity.PhoneBindingActivity;

/**
 * Shows the number the verification code was sent to; "next" goes on to the code step.
 */
public class PhoneBindingVerifyFragment extends BaseFragment<PhoneBindingVerifyPresenter> implements CallView {

    /**
     * Argument key shared by newInstance and initView.
     */
    private static final String PHONE = "phone";

    public static PhoneBindingVerifyFragment newInstance(String phone) {
        PhoneBindingVerifyFragment fragment = new PhoneBindingVerifyFragment();
        Bundle args = new Bundle();
        args.putString(PHONE, phone);
        // initView reads these arguments, so this fragment has to be created through newInstance.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PhoneBindingVerifyComponent.builder()
                .appComponent(appComponent)
                .phoneBindingVerifyModule(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_phone_binding_verify, container, false);
        TextView tvPhoneNumber = view.findViewById(R.id.tv_phone_number);
        // The number is shown as given; for example "+4412345" appears unchanged inside the
        // sent-code text.
        tvPhoneNumber.setText(getString(R.string.phone_binding_code_sent, getArguments().getString(PHONE)));
        // The cast requires PhoneBindingActivity as the host.
        view.findViewById(R.id.btn_confirm).setOnClickListener(v ->
                ((PhoneBindingActivity) getActivity()).showInputCode());
        return view;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before the toast.
        Preconditions.checkNotNull(message);
        MessageUtils.showToast(getActivity(), message);
    }
}
