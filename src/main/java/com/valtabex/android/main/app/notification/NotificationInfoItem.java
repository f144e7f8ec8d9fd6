/*
 * Adapts a NotificationInfo into a NotificationItem. The info's type serves both as the
 * notification id and as the selector for the intent provider, so notifications of the same type
 * replace one another.
 */
package com.valtabex.android.main.app.notification;

import android.content.Context;

import com.valtabex.android.main.mvp.model.entity.NotificationInfo;

public class NotificationInfoItem implements NotificationItem {

    private Context context;
    private NotificationInfo info;

    NotificationInfoItem(Context context, NotificationInfo info) {
        this.context = context;
        this.info = info;
    }

    @Override
    public int id() {
        return info.getType();
    }

    @Override
    public String getTitle() {
        return info.getTitle();
    }

    @Override
    public String body() {
        return info.getBody();
    }

    @Override
    public IntentProvider getIntentProvider() {
        // Types 1 and 2 use MessageIntentProvider, 9999 uses DefaultIntentProvider, and any other
        // type returns null.
        switch (id()) {
            case 1:
            case 2:
                return new MessageIntentProvider(context);
            case 9999:
                return new DefaultIntentProvider(context);
            default:
                return null;
        }
    }

    @Override
    public String getKey() {
        // Even if the empty key is marked shown, its stored value is the empty string, so the
        // sender's shown-key check never suppresses these items.
        return "";
    }

    @Override
    public String tag() {
        // An empty tag makes postNotification use the notify call that takes only an id.
        return "";
    }

    @Override
    public boolean isSupported() {
        // Must list the same types as getIntentProvider, because the sender posts only supported
        // items and then calls getIntent on the provider.
        switch (id()) {
            case 1:
            case 2:
            case 9999:
                return true;
            default:
                return false;
        }
    }
}
