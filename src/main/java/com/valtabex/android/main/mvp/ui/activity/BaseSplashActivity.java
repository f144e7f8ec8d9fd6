/*
 * Runs the launch screen for its subclasses. initData shows the image a subclass names and posts
 * route to run 1.5 seconds later on that image view. route then picks the next screen from the
 * stored user_token and finishes the splash. The presenter is injected through SplashComponentImpl
 * with this activity as its view, and messages go through MessageUtils.
 */
package com.valtabex.android.main.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.valtabex.android.R;
import com.valtabex.android.main.app.n.LanguageManager;
import com.valtabex.android.main.app.utils.MessageUtils;
import com.valtabex.android.main.contract.BalanceContractView;
import com.valtabex.android.main.di.SplashComponentImpl;
import com.valtabex.android.main.mvp.presenter.SplashPresenter;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

/**
 * Launch screen: shows the splash image the subclass names, then opens HomeActivity when a user
 * is signed in (a stored "user_token") and LoginActivity otherwise.
 */
public abstract class BaseSplashActivity extends BaseActivity<SplashPresenter> implements BalanceContractView {

    /**
     * Delay in milliseconds between showing the image and routing.
     */
    private static final long SPLASH_MILLIS = 1500;

    /** Screens show the language the user chose and the app's font. */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(LanguageManager.wrapContext(newBase)));
    }

    /**
     * Drawable resource id placed in R.id.image; each subclass gives its own.
     */
    public abstract int getSplashImageRes();

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SplashComponentImpl.builder().appComponent(appComponent).view(this).build().inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        ImageView splashImage = findViewById(R.id.image);
        splashImage.setImageResource(getSplashImageRes());
        splashImage.postDelayed(this::route, SPLASH_MILLIS);
    }

    private void route() {
        // If the activity is already finishing when the delay ends, for example after back was
        // pressed, no next screen is opened.
        if (isFinishing()) {
            return;
        }
        // Any non-empty stored token counts as signed in; nothing here checks it with the server.
        boolean signedIn = !StringUtils.isEmpty(SPStaticUtils.getString("user_token"));
        startActivity(new Intent(this, signedIn ? HomeActivity.class : LoginActivity.class));
        // Finishing removes the splash, so going back from the next screen does not return to it.
        finish();
    }

    @Override
    public void showMessage(@NonNull String message) {
        MessageUtils.show(this, message);
    }
}
