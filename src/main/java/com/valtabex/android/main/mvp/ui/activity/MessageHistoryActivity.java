/*
 * Sets the message-history title on the template toolbar text and routes the base view calls.
 * Messages go to MessageUtils, launches go to ArmsUtils, and killMyself finishes the activity.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.AboutView;
import com.valtabex.android.main.di.MessageHistoryComponentImpl;
import com.valtabex.android.main.mvp.presenter.MessageHistoryPresenter;

/**
 * The message history screen. Its presenter and model hold no requests, so it shows its empty state.
 */
public class MessageHistoryActivity extends BaseV2Activity<MessageHistoryPresenter> implements AboutView {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The component receives the app component and this view, then injects this activity.
        MessageHistoryComponentImpl.builder()
                .setComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_message_history;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The title is reached through the toolbar_title_template_one view instead of titleView.
        TextView title = findViewById(R.id.toolbar_title_template_one);
        title.setText(getString(R.string.message_history));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws a NullPointerException before anything is shown.
        Preconditions.checkNotNull(message);
        MessageUtils.show(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent likewise throws instead of being passed on.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
