/**
 * Stand-in for Firebase Analytics: user properties and events are kept in memory for the life of
 * the process (and logged at debug level); nothing is sent over the network.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private final Map<String, String> userProperties = new HashMap<>();
    private final List<Bundle> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public synchronized void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
        Log.d(TAG, "user property " + name + " = " + value);
    }

    /** Each event is kept as a copy of its parameters with the name under the key "event_name". */
    public synchronized void logEvent(String name, Bundle params) {
        // Any event name is taken here, unlike Firebase Analytics, which drops events with
        // over-long or reserved names.
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("event_name", name);
        events.add(event);
        Log.d(TAG, "event " + name + " " + event);
    }
}
