/*
 * The entry point for pushes. It ignores any push without data and forwards the data map,
 * converted to JSON, to NotificationHelper.
 */
package com.valtabex.android.main.app.notification;

import com.blankj.utilcode.util.LogUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;

import java.util.Map;

/**
 * Receives the pushes of Firebase Cloud Messaging and shows each one's data payload ("type",
 * "title", "body") as a notification through NotificationHelper.
 */
public class PushMessagingService extends FirebaseMessagingService {

    private static final String TAG = PushMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        // The whole payload, title and body included, is written to the log under the class's
        // simple name.
        LogUtils.eTag(TAG, "onMessageReceived data : " + data);
        // A notification-only push has an empty data map, so nothing is shown from here.
        if (data == null || data.isEmpty()) {
            return;
        }
        // new JSONObject(Map) copies each key with its string value, so parseAndShow receives
        // type, title and body as strings.
        NotificationHelper.getInstance(getApplicationContext()).parseAndShow(new JSONObject(data));
    }
}
