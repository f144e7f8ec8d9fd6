/*
 * Runs the phone binding flow as one screen whose content is swapped. initData shows the first
 * step. The public show methods are called by the step fragments, and each one replaces the
 * container's fragment with the next step. Dagger wiring through PhoneBindingComponentImpl passes
 * this activity to the module as the view. showMessage, launchActivity and killMyself answer the
 * presenter's view calls.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.BlockContractView;
import com.valtabex.android.main.di.PhoneBindingComponentImpl;
import com.valtabex.android.main.mvp.presenter.PhoneBindingPresenter;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingErrorFragment;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingInputCodeFragment;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingInputPhoneFragment;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingStartFragment;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingSuccessFragment;
import com.valtabex.android.main.mvp.ui.fragment.PhoneBindingVerifyFragment;

/**
 * Hosts the phone binding steps, one fragment at a time: start, phone number (a code is sent to
 * it), the number the code went to, the code (the phone is bound with it), then success or error.
 * Each step asks this activity for the next one.
 */
public class PhoneBindingActivity extends BaseV2Activity<PhoneBindingPresenter> implements BlockContractView {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component on top of the app-wide component, with this activity as the module
        // argument, then injects this activity's fields.
        PhoneBindingComponentImpl.builder()
                .setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_phone_binding;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TextView title = findViewById(R.id.toolbar_title_template_one);
        title.setText(getString(R.string.phone_binding_title));
        // After a re-creation the fragment manager restores the step that was showing.
        if (savedInstanceState == null) {
            showStep(new PhoneBindingStartFragment());
        }
    }

    public void showInputPhone() {
        showStep(new PhoneBindingInputPhoneFragment());
    }

    /** The code was sent to this number. */
    public void showVerify(String phone) {
        // The number travels to the fragment through its factory rather than being kept here, so
        // the activity holds no state between steps.
        showStep(PhoneBindingVerifyFragment.newInstance(phone));
    }

    public void showInputCode() {
        showStep(new PhoneBindingInputCodeFragment());
    }

    public void showSuccess() {
        showStep(new PhoneBindingSuccessFragment());
    }

    public void showError() {
        showStep(new PhoneBindingErrorFragment());
    }

    /**
     * The step is replaced, not added, and nothing goes on the back stack. So only one step
     * fragment lives in the container, and back leaves the activity instead of returning to an
     * earlier step. commitAllowingStateLoss lets a switch go through even after the state has been
     * saved, such as when an answer arrives while the activity is stopped. Such a switch may be
     * lost if the activity is re-created.
     */
    private void showStep(Fragment step) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, step)
                .commitAllowingStateLoss();
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message fails here with an exception before it reaches MessageUtils.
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
