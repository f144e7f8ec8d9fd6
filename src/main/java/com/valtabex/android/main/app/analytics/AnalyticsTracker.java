/*
 * Contract for one analytics back end: log an event name, with or without string parameters.
 */
package com.valtabex.android.main.app.analytics;

import java.util.Map;

public interface AnalyticsTracker {

    void trackEvent(String eventName);

    void trackEvent(String eventName, Map<String, String> parmas);

}
