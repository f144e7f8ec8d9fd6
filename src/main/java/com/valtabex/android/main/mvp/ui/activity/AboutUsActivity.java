/*
 * Shows a screen with a toolbar title and the installed app version, both filled in from string
 * resources. Its dependencies are injected through AboutUsComponent in setupActivityComponent.
 * initData finds views by id, so it relies on the layout returned by initView having been inflated
 * first. The remaining callbacks show messages, start activities or close the screen.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.valtabex.android.R;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.ConsumptionView;
import com.valtabex.android.main.di.AboutUsComponent;
import com.valtabex.android.main.mvp.presenter.AboutUsPresenter;

/**
 * About us: the app's name and the installed version. Its presenter makes no requests.
 */
public class AboutUsActivity extends BaseV2Activity<AboutUsPresenter> implements ConsumptionView {

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the shared AppComponent and this activity as the module
        // argument, then injects into this activity.
        AboutUsComponent.builder()
                .appComponent(appComponent)
                .aboutUsModule(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The returned layout must contain both view ids that initData looks up.
        return R.layout.activity_about_us;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        TextView title = findViewById(R.id.toolbar_title_template_one);
        title.setText(getString(R.string.settings_about_us));
        TextView version = findViewById(R.id.tv_app_version);
        // The version name is the format argument of settings_version, so that resource must have
        // a placeholder for it.
        version.setText(getString(R.string.settings_version, AppUtils.getAppVersionName()));
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected here, before MessageUtils.show is reached.
        Preconditions.checkNotNull(message);
        MessageUtils.show(this, message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here rather than inside ArmsUtils.startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        // Closing this activity is all killMyself does.
        finish();
    }
}
