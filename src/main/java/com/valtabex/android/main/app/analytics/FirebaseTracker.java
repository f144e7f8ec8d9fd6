/*
 * Sends events to Firebase Analytics. The constructor gets the FirebaseAnalytics instance for the
 * context and records the app version code and name as user properties. Each logged event then
 * carries a bundle with the integer version code plus any string parameters passed in.
 */
package com.valtabex.android.main.app.analytics;

import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

public class FirebaseTracker implements AnalyticsTracker {

    private FirebaseAnalytics firebaseAnalytics;

    public FirebaseTracker(Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setUserProperty("user_versionCode", String.valueOf(AppUtils.getAppVersionCode()));
        firebaseAnalytics.setUserProperty("user_versionName",AppUtils.getAppVersionName());
    }

    @Override
    public void trackEvent(String eventName) {
        // Delegates with null so that an event without parameters still carries versionCode.
        trackEvent(eventName, null);
    }

    @Override
    public void trackEvent(String eventName, Map<String, String> parmas) {
        Bundle bundle = new Bundle();
        bundle.putInt("versionCode", AppUtils.getAppVersionCode());
        // A null or empty map gives a bundle holding only versionCode. A map key named versionCode
        // is put afterwards, so it would replace the integer with a string.
        if (parmas != null && !parmas.isEmpty()) {
            for (String key : parmas.keySet()) {
                bundle.putString(key, parmas.get(key));
            }
        }
        firebaseAnalytics.logEvent(eventName, bundle);
    }
}
