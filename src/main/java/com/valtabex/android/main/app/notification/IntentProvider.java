/*
 * Supplies the Intent a notification opens when tapped; NotificationSenderImpl wraps that Intent
 * in a PendingIntent.
 */
package com.valtabex.android.main.app.notification;

import android.content.Intent;

public interface IntentProvider {
    Intent getIntent();
}
