/** Stand-in for Google Sign-In's entry point: a client, and the account the chooser returned. */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity);
    }

    /** The account in the chooser's answer; its listeners are told only if there is one. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String account = data == null ? null : data.getStringExtra(SignInHubActivity.EXTRA_ACCOUNT);
        return new Task<GoogleSignInAccount>() {
            @Override
            public Task<GoogleSignInAccount> addOnSuccessListener(OnSuccessListener<? super GoogleSignInAccount> listener) {
                if (account != null) {
                    // Both the email and the server auth code are the account string here, whereas
                    // Google Sign-In gives a separate one-time code.
                    new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(new GoogleSignInAccount(account, account)));
                }
                return this;
            }
        };
    }
}
