/*
 * Extends BaseSplashActivity and only supplies the drawable resource it uses as the splash image.
 */
package com.valtabex.android;

import com.valtabex.android.main.mvp.ui.activity.BaseSplashActivity;

public class SplashActivity extends BaseSplashActivity {
    @Override
    public int getSplashImageRes() {
        return R.drawable.login_default_bj_image;
    }
}
