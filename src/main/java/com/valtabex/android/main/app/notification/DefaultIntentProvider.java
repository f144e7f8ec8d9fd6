/*
 * Builds the same launcher intent that the home screen icon sends, aimed at the splash screen.
 */
package com.valtabex.android.main.app.notification;

import android.content.Context;
import android.content.Intent;

import com.valtabex.android.SplashActivity;

/**
 * Opens the app as its launcher icon does, for the incoming-call notification (type 9999): a
 * running task comes back to the front, where the home screen reopens the answer screen while
 * the call still rings; otherwise the app starts from its splash screen.
 */
public class DefaultIntentProvider implements IntentProvider {

    private final Context context;

    public DefaultIntentProvider(Context context) {
        this.context = context;
    }

    @Override
    public Intent getIntent() {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // NEW_TASK is required when an activity is started from outside an activity, such as from
        // a notification. With the MAIN action and LAUNCHER category, RESET_TASK_IF_NEEDED brings
        // an existing task forward rather than stacking a new splash screen on it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }
}
