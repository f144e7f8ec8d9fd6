/*
 * The settings menu. initData fills the title and the version line, then registers this activity
 * as the click listener for every row. onClick routes by view id, and each row starts its screen
 * with a plain intent. Only sign-out goes through the presenter. The presenter's showLoading and
 * hideLoading toggle the sign-out button, and the methods at the end serve its message, launch and
 * finish calls.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.ReportContractView;
import com.valtabex.android.main.di.SettingsComponentImpl;
import com.valtabex.android.main.mvp.presenter.SettingsPresenter;

/**
 * The settings list: language, blocked users, phone binding, about us, privacy policy and
 * feedback each open their screen; log out deletes the push token and the user's data
 * (SettingsPresenter.logout), which starts the app again at sign-in.
 */
public class SettingsActivity extends BaseV2Activity<SettingsPresenter> implements ReportContractView, View.OnClickListener {

    /**
     * Kept as a field because showLoading and hideLoading reach it later. It is null until
     * initData has run.
     */
    private View btnSignOut;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SettingsComponentImpl.builder()
                .setComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_settings;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TextView title = findViewById(R.id.toolbar_title_template_one);
        title.setText(getString(R.string.settings_title));
        TextView version = findViewById(R.id.tv_app_version);
        // The package's version name fills the placeholder in the settings_version string.
        version.setText(getString(R.string.settings_version, AppUtils.getAppVersionName()));
        findViewById(R.id.ll_language).setOnClickListener(this);
        findViewById(R.id.ll_blocked_list).setOnClickListener(this);
        findViewById(R.id.ll_binding_now).setOnClickListener(this);
        findViewById(R.id.ll_about_us).setOnClickListener(this);
        findViewById(R.id.ll_privacy_policy).setOnClickListener(this);
        findViewById(R.id.ll_feedback).setOnClickListener(this);
        btnSignOut = findViewById(R.id.btn_sign_out);
        btnSignOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Ids are compared in an if-else chain. A view whose id matches no branch is ignored.
        int id = view.getId();
        if (id == R.id.ll_language) {
            startActivity(new Intent(this, LanguageActivity.class));
        } else if (id == R.id.ll_blocked_list) {
            startActivity(new Intent(this, BlockedListActivity.class));
        } else if (id == R.id.ll_binding_now) {
            startActivity(new Intent(this, PhoneBindingActivity.class));
        } else if (id == R.id.ll_about_us) {
            startActivity(new Intent(this, AboutUsActivity.class));
        } else if (id == R.id.ll_privacy_policy) {
            startActivity(new Intent(this, PrivacyPolicyActivity.class));
        } else if (id == R.id.ll_feedback) {
            startActivity(new Intent(this, FeedBackActivity.class));
        } else if (id == R.id.btn_sign_out) {
            // The button stays usable until the presenter calls showLoading, which disables it.
            mPresenter.logout();
        }
    }

    /** While the push token is being deleted the button can't start a second logout. */
    @Override
    public void showLoading() {
        btnSignOut.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        btnSignOut.setEnabled(true);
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
