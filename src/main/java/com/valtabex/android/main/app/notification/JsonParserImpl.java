/*
 * Converts a JSON object into a NotificationInfo with Gson and passes the result to the callback.
 */
package com.valtabex.android.main.app.notification;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonSyntaxException;
import com.valtabex.android.main.mvp.model.entity.NotificationInfo;

import org.json.JSONObject;

public class JsonParserImpl implements JsonParser {
    @Override
    public void parse(JSONObject json, Callback<NotificationInfo> callback) {

        NotificationInfo info;
        try {
             info = GsonUtils.fromJson(json.toString(), NotificationInfo.class);
        } catch (JsonSyntaxException exception) {
             info = new NotificationInfo();
        }
        // With a null callback the parsed result is simply discarded.
        if (callback != null) {
            callback.onResult(info);
        }
    }
}
