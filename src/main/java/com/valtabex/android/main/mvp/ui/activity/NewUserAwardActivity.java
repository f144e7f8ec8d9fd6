/*
 * Builds its component, sets the title and wires the submit button to the presenter. Everything
 * after the tap, including the reply, goes through the presenter and the view callbacks.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.SplashView;
import com.valtabex.android.main.di.NewUserAwardComponentImpl;
import com.valtabex.android.main.mvp.presenter.NewUserAwardPresenter;

/**
 * A new user enters the invitation code a friend gave them; the code is sent to the server
 * (NewUserAwardPresenter.requestAffAccept) and the server's answer is shown as a message.
 */
public class NewUserAwardActivity extends BaseV2Activity<NewUserAwardPresenter> implements SplashView {

    private EditText etAcceptCode;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The click handler calls mPresenter, so this injection must have filled it before any
        // tap.
        NewUserAwardComponentImpl.builder()
                .appComponent(appComponent)
                .newUserAwardModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_new_user_award;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TextView title = findViewById(R.id.toolbar_title_template_one);
        title.setText(getString(R.string.new_user_award_hint));
        // The field is kept so that the click handler reads its text when tapped, not at setup.
        etAcceptCode = findViewById(R.id.et_accept_code);
        // Surrounding spaces are trimmed. An empty field still sends an empty string, and each tap
        // sends a new request.
        findViewById(R.id.btn_submit).setOnClickListener(v ->
                mPresenter.requestAffAccept(etAcceptCode.getText().toString().trim()));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws before MessageUtils is reached.
        Preconditions.checkNotNull(message);
        MessageUtils.show(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws; otherwise the launch goes through ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
