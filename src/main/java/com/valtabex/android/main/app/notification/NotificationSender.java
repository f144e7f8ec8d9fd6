/*
 * Posts and cancels notifications and keeps a set of keys marked as shown; a marked key stops
 * later notifications that carry it.
 */
package com.valtabex.android.main.app.notification;

public interface NotificationSender {

    void show(NotificationItem notificationItem);

    void showNotification(NotificationItem notificationItem, boolean isOngoing);

    void cancelById(int id);

    boolean isShown(String notificationKey);

    void markShown(String notificationKey);

    void unmarkShown(String notificationKey);
}
