/*
 * Builds one intent to the home screen for message notifications. Its flags decide whether a home
 * screen already in the task is reused.
 */
package com.valtabex.android.main.app.notification;

import android.content.Context;
import android.content.Intent;

import com.valtabex.android.main.mvp.ui.activity.HomeActivity;

/**
 * Opens the home screen, whose messages tab lists the conversations, for a message notification
 * (types 1 and 2). An open home screen is brought to the front rather than started again.
 */
public class MessageIntentProvider implements IntentProvider {

    private final Context context;

    public MessageIntentProvider(Context context) {
        this.context = context;
    }

    @Override
    public Intent getIntent() {
        Intent intent = new Intent(context, HomeActivity.class);
        // CLEAR_TOP closes any screens above an existing home screen, and SINGLE_TOP then hands
        // the intent to that instance's onNewIntent instead of creating it again.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }
}
