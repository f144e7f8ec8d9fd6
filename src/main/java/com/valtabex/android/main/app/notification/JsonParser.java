/*
 * Contract for turning a JSON object into a NotificationInfo, which is delivered through a
 * callback rather than returned.
 */
package com.valtabex.android.main.app.notification;

import com.valtabex.android.main.mvp.model.entity.NotificationInfo;

import org.json.JSONObject;

public interface JsonParser {
    void parse(JSONObject json, Callback<NotificationInfo> callback);
}
