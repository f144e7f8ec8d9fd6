/*
 * Builds and posts system notifications from NotificationItem objects. On Android O and later the
 * constructor registers one high-importance channel. showNotification skips null items,
 * unsupported items and items whose key is marked shown. It then builds the notification, attaches
 * a PendingIntent from the item's intent provider and posts it by id, or by tag and id. An
 * in-memory map records which keys count as shown.
 */
package com.valtabex.android.main.app.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.valtabex.android.R;

import java.util.HashMap;
import java.util.Map;

public class NotificationSenderImpl implements NotificationSender {

    private final String logTag = NotificationSenderImpl.class.getName();

    private NotificationManager notificationManager;
    private Context context;
    /**
     * Maps each key to itself. A key counts as shown only when its stored value is non-empty, so
     * the empty key never does.
     */
    private Map<String, String> shownKeys = new HashMap<>();

    private Map<Integer, NotificationItem> requestedNotifications = new HashMap<>();
    /**
     * Incremented on each post so that every PendingIntent gets a distinct request code. Starting
     * at Integer.MIN_VALUE allows the whole int range before the value wraps.
     */
    private int nextRequestCode = Integer.MIN_VALUE;
    /**
     * Stays null below Android O, where NotificationCompat ignores the channel id.
     */
    private String channelId;

    public NotificationSenderImpl(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel id is built from the package name, so it differs for each application
            // package.
            channelId = "Lumo." + context.getPackageName();
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Message", NotificationManager.IMPORTANCE_HIGH);
            // DND bypass, lock-screen visibility and badge take effect only when the channel is
            // first created. Later changes to these settings do not update a channel that already
            // exists on a device.
            channel.setBypassDnd(true);
            channel.canBypassDnd();
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }
    }

    private synchronized void recordNotification(int requestCode, NotificationItem item) {
    }

    private void postNotification(NotificationItem item, Notification notification) {
        if (TextUtils.isEmpty(item.tag())) {
            // A later notification with the same id, or the same tag and id, replaces the one
            // already shown.
            notificationManager.notify(item.id(), notification);
        } else {
            notificationManager.notify(item.tag(), item.id(), notification);
        }
    }

    @SuppressLint("RestrictedApi")
    private NotificationCompat.Builder buildNotification(NotificationItem item) {
        // Auto-cancel removes the notification when it is tapped. Priority and default sound apply
        // below Android O; from O on, the channel's settings govern them.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setChannelId(channelId)
                .setAutoCancel(true)
                .setTicker(item.body())
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setWhen(System.currentTimeMillis())
                .setContentTitle(item.getTitle())
                .setDefaults(Notification.DEFAULT_SOUND)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentText(item.body());

        return builder;
    }

    @Override
    public void cancelById(int id) {
        // Passes a null tag, so this path cancels only notifications that were posted without a
        // tag.
        cancelNotification(null, id);
    }

    @Override
    public void show(NotificationItem notificationItem) {
        // Plain show always posts a non-ongoing notification.
        showNotification(notificationItem, false);
    }

    @Override
    public void showNotification(NotificationItem notificationItem, boolean isOngoing) {
        if (notificationItem == null) {
            return;
        }
        if (!notificationItem.isSupported()) {
            return;
        }
        // An item whose key is marked shown is skipped without being posted.
        if (!TextUtils.isEmpty(shownKeys.get(notificationItem.getKey()))) {
            return;
        }
        NotificationCompat.Builder builder = buildNotification(notificationItem);

        // Each post takes a new request code, so its PendingIntent does not share extras with an
        // earlier notification's intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, nextRequestCode++,
                notificationItem.getIntentProvider().getIntent(), PendingIntent.FLAG_CANCEL_CURRENT);

        // The user cannot swipe an ongoing notification away, so it stays until it is cancelled.
        builder.setOngoing(isOngoing);

        builder.setContentIntent(pendingIntent);
        // The same intent also serves as the full-screen intent, so the system may launch the
        // activity directly instead of only showing a banner.
        builder.setFullScreenIntent(pendingIntent, true);

        postNotification(notificationItem, builder.build());

        LogUtils.e(logTag, "notify t = " + notificationItem.id());

        recordNotification(nextRequestCode, notificationItem);
    }

    public void cancelNotification(String tag, int id) {
        // Without a notification manager there is nothing to cancel, so the call does nothing.
        if (notificationManager == null) {
            return;
        }
        if (TextUtils.isEmpty(tag)) {
            notificationManager.cancel(id);
        } else {
            notificationManager.cancel(tag, id);
        }
    }

    @Override
    public boolean isShown(String key) {
        return !TextUtils.isEmpty(shownKeys.get(key));
    }

    @Override
    public void markShown(String key) {
        // The key is stored as its own value, so the empty key still counts as not shown.
        shownKeys.put(key, key);
    }

    @Override
    public void unmarkShown(String key) {
        // Removing the key lets a notification with that key be posted again.
        shownKeys.remove(key);
    }

}
