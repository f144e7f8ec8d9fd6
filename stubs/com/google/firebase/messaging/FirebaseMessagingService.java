/**
 * Stand-in for Firebase Messaging's FirebaseMessagingService: a Service the app extends to
 * receive pushes. Each start intent that carries extras is handed to onMessageReceived as a
 * RemoteMessage, so whatever plays the push server delivers a message with startService. The
 * project's PushMessagingService extends it to receive the pushes of the messages job.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    /**
     * Never called here, unlike Firebase Messaging, which calls it whenever a new token is issued.
     */
    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras != null) {
            onMessageReceived(new RemoteMessage(extras));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
