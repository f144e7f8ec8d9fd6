/*
 * Checks the app's startup under Robolectric. The application's component must reach the server
 * through its Retrofit services, its DAO session must open with no stored text messages, and
 * SplashActivity must route according to whether a user token is stored. Each test gets a fresh
 * AppHost and stops it afterwards.
 */
package com.valtabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jess.arms.di.component.AppComponent;
import com.valtabex.android.main.app.ValtabexApplication;
import com.valtabex.android.main.mvp.model.api.AppUpdateApi;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.CheckUpdateEntity;
import com.valtabex.android.main.mvp.ui.activity.HomeActivity;
import com.valtabex.android.main.mvp.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private AppHost host;

    @Before
    public void setUp() {
        host = AppHost.start();
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void applicationBootsWithItsConfigModule() {
        ValtabexApplication app = (ValtabexApplication) RuntimeEnvironment.getApplication();
        AppComponent component = app.getAppComponent();
        // Uses the same repository manager the app uses, so a code of "0" shows the config module
        // pointed Retrofit at the running server.
        BaseResponse<CheckUpdateEntity> answer = component.repositoryManager()
                .obtainRetrofitService(AppUpdateApi.class).checkUpdate().blockingFirst();
        assertEquals("0", answer.getCode());
        assertNotNull(app.getDaoSession().getTextMessageEntityDao());
        // No text messages are stored before any sign-in.
        assertEquals(0, app.getDaoSession().getTextMessageEntityDao().count());
    }

    @Test
    public void splashRoutesToLoginWhenSignedOutAndToHomeWithAStoredToken() {
        // Following the splash gives the screen it routes to; with no token stored that is the
        // login screen.
        Activity next = host.follow(host.launch(SplashActivity.class));
        assertTrue(next instanceof LoginActivity);

        // signIn stores a token, so a second launch of the splash routes to HomeActivity instead.
        host.signIn("sam@example.com");
        assertTrue(!SPStaticUtils.getString("user_token").isEmpty());
        next = host.follow(host.launch(SplashActivity.class));
        assertTrue(next instanceof HomeActivity);
    }
}
