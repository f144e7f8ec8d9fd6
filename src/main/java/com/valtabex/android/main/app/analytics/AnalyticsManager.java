/*
 * Fans app events out to a list of trackers held by one lazily created shared instance. The list
 * starts empty, so initTrackers must run before trackEvent or events go nowhere. Each event name
 * gets the stored "user_type" integer appended before it reaches every tracker.
 */
package com.valtabex.android.main.app.analytics;

import android.content.Context;

import com.blankj.utilcode.util.SPStaticUtils;

import java.util.ArrayList;
import java.util.Map;

public class AnalyticsManager {

    private static AnalyticsManager instance;

    private ArrayList<AnalyticsTracker> trackers = new ArrayList<>();

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    public void initTrackers(Context context) {
        // The empty check keeps repeated calls from adding a second FirebaseTracker, which would
        // log each event twice.
        if (trackers.isEmpty()) {
            trackers.add(new FirebaseTracker(context));
        }
    }

    public void trackEvent(String eventName) {
        // Passing null makes the two-argument form call each tracker's one-argument trackEvent.
        trackEvent(eventName, null);
    }

    /**
     * With user_type stored as 2, trackEvent("open") sends "open2"; with nothing stored the
     * default 0 gives "open0".
     */
    public void trackEvent(String eventName, Map<String, String> parmas) {
        for (AnalyticsTracker tracker : trackers) {
            // the stored user type is appended to every event name
            if(parmas==null)
                tracker.trackEvent(eventName + SPStaticUtils.getInt("user_type", 0));
            else tracker.trackEvent(eventName + SPStaticUtils.getInt("user_type", 0), parmas);
        }
    }

}
