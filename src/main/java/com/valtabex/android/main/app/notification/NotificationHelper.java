/*
 * Serves as the single entry point for app notifications. It pairs a JsonParser with a
 * NotificationSender and forwards show, cancel and shown-key calls to the sender. parseAndShow
 * takes raw JSON through the parser into a NotificationInfoItem. showInfo wraps a NotificationInfo
 * that has already been built.
 */
package com.valtabex.android.main.app.notification;

import android.content.Context;

import com.valtabex.android.main.mvp.model.entity.NotificationInfo;

import org.json.JSONObject;

public class NotificationHelper {

    private NotificationSender sender;
    private JsonParser parser = new JsonParserImpl();
    private Context context;
    private static NotificationHelper instance;

    private NotificationHelper(Context context) {
        this.context = context;
        sender = new NotificationSenderImpl(context);
    }

    /**
     * Double-checked lazy singleton: the context passed on the first call is kept for the whole
     * process, and later contexts are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (NotificationHelper.class) {
                if (instance == null) {
                    instance = new NotificationHelper(context);
                }
            }
        }
        return instance;
    }

    public void cancelById(int requestCode) {
        sender.cancelById(requestCode);
    }

    public void show(NotificationItem item, boolean isOngoing) {
        sender.showNotification(item, isOngoing);
    }

    public void showInfo(NotificationInfo notificationInfo, boolean isOngoing) {
        if (notificationInfo == null) {
            return;
        }
        // The ongoing flag is passed through here, whereas parseAndShow always posts non-ongoing
        // notifications through sender.show.
        show(new NotificationInfoItem(context, notificationInfo), isOngoing);
    }

    public void parseAndShow(JSONObject jsonObject) {
        parser.parse(jsonObject, result -> {
            if (result != null) {
                sender.show(new NotificationInfoItem(context, result));
            }
        });
    }

    public boolean isShown(String key) {
        return sender.isShown(key);
    }

    public void markShown(String key) {
        sender.markShown(key);
    }

    public void unmarkShown(String key) {
        sender.unmarkShown(key);
    }
}
