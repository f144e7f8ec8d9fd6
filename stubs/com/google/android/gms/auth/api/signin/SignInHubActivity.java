/**
 * Stand-in for Google's account chooser: answers at once with the account named by the setting
 * (system property) valtabex.signin.account, or as cancelled when it isn't set. The account's
 * server auth code is the account name itself, which the stand-in API server takes as the
 * account's identity.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SignInHubActivity extends Activity {

    static final String EXTRA_ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String account = System.getProperty("valtabex.signin.account", "");
        if (account.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_ACCOUNT, account));
        }
        finish();
    }
}
