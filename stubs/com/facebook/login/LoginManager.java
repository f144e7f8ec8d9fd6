/**
 * Stand-in for Facebook Login's LoginManager (a sign-in service, not rebuilt): a login answers the
 * registered callback at once with an access token for the account named by the setting (system
 * property) valtabex.signin.account, or as cancelled when it isn't set. The token is the account
 * name itself, which the stand-in API server takes as the account's identity.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;

public class LoginManager {

    private static final LoginManager INSTANCE = new LoginManager();

    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /**
     * The callbackManager is ignored and only the last callback is kept, whereas Facebook Login
     * answers through that CallbackManager's onActivityResult after its login screen.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        FacebookCallback<LoginResult> target = callback;
        if (target == null) {
            return;
        }
        String account = System.getProperty("valtabex.signin.account", "");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (account.isEmpty()) {
                target.onCancel();
            } else {
                Date never = new Date(Long.MAX_VALUE);
                target.onSuccess(new LoginResult(new AccessToken(account, "valtabex", account,
                        permissions, Collections.emptyList(), AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                        never, new Date(), never)));
            }
        });
    }
}
