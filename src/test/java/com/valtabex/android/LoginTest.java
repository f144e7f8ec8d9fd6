/*
 * Robolectric tests of signing in: Google or Facebook sign-in from the splash or login screen, the
 * route from a signed-out home to the login screen, and sign-ins that fail on the network or for a
 * blocked account. The system property valtabex.signin.account selects which account the sign-in
 * returns. valtabex.api.url points the app at another server. Success is checked through the
 * user_id, user_name and user_token values in SPStaticUtils. Every failure must leave user_token
 * empty and the login screen not finishing.
 */
package com.valtabex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.blankj.utilcode.util.SPStaticUtils;
import com.valtabex.android.main.mvp.ui.activity.HomeActivity;
import com.valtabex.android.main.mvp.ui.activity.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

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
    public void googleSignInFromSplashReachesHomeWithTheStoredUser() {
        // The property is set before anything launches, so the sign-in started by the click
        // returns this account.
        System.setProperty("valtabex.signin.account", "sam@example.com");
        // follow yields the screen opened from the splash, and the click below treats it as the
        // login screen.
        Activity login = host.follow(host.launch(SplashActivity.class));
        login.findViewById(R.id.ll_sign_in_google).performClick();
        host.follow(login);
        // The result of the first follow after the click is not kept. The second follow from the
        // same login screen must give the home screen.
        Activity home = host.follow(login);

        assertTrue(home instanceof HomeActivity);
        assertTrue(login.isFinishing());
        // The id 201 and the name come from the server's record for this account. The token only
        // has to be non-empty.
        assertEquals(201, SPStaticUtils.getInt("user_id"));
        assertEquals("Sam", SPStaticUtils.getString("user_name"));
        assertFalse(SPStaticUtils.getString("user_token").isEmpty());
    }

    @Test
    public void facebookSignInCreatesTheAccountOnTheServer() {
        System.setProperty("valtabex.signin.account", "fb-new-user");
        Activity login = host.launch(LoginActivity.class);
        login.findViewById(R.id.ll_sign_in_facebook).performClick();
        // The server assigns the new account's id, so the check only requires it to be positive.
        assertTrue(host.follow(login) instanceof HomeActivity);
        assertTrue(SPStaticUtils.getInt("user_id") > 0);
    }

    @Test
    public void signedOutTheAvatarOffersTheWayToTheLoginScreen() {
        Activity home = host.launch(HomeActivity.class);
        // Signed out, the avatar opens a dialog instead of the Me screen. Its rl_go_to_login row
        // leads first to the splash and then to the login screen.
        home.findViewById(R.id.img_anchor_tab_head).performClick();
        AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_go_to_login).performClick();

        Activity splash = host.follow(home);
        assertTrue(splash instanceof SplashActivity);
        assertTrue(host.follow(splash) instanceof LoginActivity);
    }

    @Test
    public void withNoNetworkTheSignInEndsItsLoadingWithAMessage() {
        System.setProperty("valtabex.signin.account", "sam@example.com");
        // Port 1 on the loopback address is expected to refuse connections, so every API call of
        // this sign-in fails.
        System.setProperty("valtabex.api.url", "http://127.0.0.1:1/");
        Activity login = host.launch(LoginActivity.class);
        login.findViewById(R.id.ll_sign_in_google).performClick();
        host.follow(login);
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);

        // Every shown dialog, the loading one included, must be closed once the failure toast has
        // appeared.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        assertFalse(login.isFinishing());
        assertTrue(SPStaticUtils.getString("user_token").isEmpty());
    }

    @Test
    public void aBlockedAccountStaysOnTheLoginScreenWithItsMessage() {
        System.setProperty("valtabex.signin.account", "blocked@example.com");
        Activity login = host.launch(LoginActivity.class);
        login.findViewById(R.id.ll_sign_in_google).performClick();
        host.follow(login);
        AppHost.waitFor(() -> ShadowToast.getLatestToast() != null);

        // The toast must carry exactly the you_been_blocked string. The login screen stays open
        // and no token is stored.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.you_been_blocked), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertTrue(SPStaticUtils.getString("user_token").isEmpty());
    }
}
