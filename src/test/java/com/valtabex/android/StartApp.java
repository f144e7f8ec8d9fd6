/*
 * Runs as a JUnit test so Robolectric can host the app. It launches SplashActivity, follows it to
 * the first real screen and prints that screen. Only if that screen is the login screen and an
 * account was given does it tap the Google button and print the screen reached after two further
 * follows.
 */
package com.valtabex.android;

import android.app.Activity;

import com.valtabex.android.main.mvp.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): runs the app from its launcher against the stand-in API server
 * and prints each screen it reaches with the texts it shows. With -Dvaltabex.signin.account=...
 * it signs that account in with Google on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // With no property set the account is empty, so the sign-in step is skipped.
        String account = System.getProperty("valtabex.signin.account", "");
        AppHost host = AppHost.start();
        try {
            Activity screen = host.follow(host.launch(SplashActivity.class));
            print(screen);
            if (screen instanceof LoginActivity && !account.isEmpty()) {
                screen.findViewById(R.id.ll_sign_in_google).performClick();
                // The first screen reached after the Google tap is not printed; the screen it
                // leads to is.
                host.follow(screen);
                print(host.follow(screen));
            }
        } finally {
            // The host is stopped in finally, so a failed step still shuts the server down.
            host.stop();
        }
    }

    private static void print(Activity screen) {
        // Idling first lets pending UI work run before the texts are read.
        AppHost.idle();
        System.out.println("Screen: " + screen.getClass().getName());
        for (String text : AppHost.texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
