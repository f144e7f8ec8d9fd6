/*
 * Converts an epoch-millisecond timestamp into a minute-precision date string for display.
 */
package com.valtabex.android.main.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats when a call took place for the call history.
 */
public class TimeUtils {

    /**
     * A moment in milliseconds as "yyyy-MM-dd HH:mm" in the device's time zone.
     */
    public static String formatTime(long millis) {
        // A fresh formatter per call, so no SimpleDateFormat instance is shared between threads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }
}
