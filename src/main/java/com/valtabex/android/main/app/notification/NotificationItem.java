/*
 * The data a sender needs to post one notification, plus whether it can be shown.
 */
package com.valtabex.android.main.app.notification;

public interface NotificationItem {

    int id();

    String getTitle();

    String body();

    IntentProvider getIntentProvider();

    String getKey();

    String tag();

    boolean isSupported();

}
