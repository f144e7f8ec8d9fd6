/*
 * Turns a second count into a zero-padded clock string, dropping the hour field while it is zero.
 */
package com.valtabex.android.main.app.utils;

import java.util.Locale;

/**
 * Formats the running time of a call.
 */
public class DurationUtils {

    /**
     * Seconds as "mm:ss", or "hh:mm:ss" from one hour on: 125 gives "02:05", 3725 gives
     * "01:02:05".
     */
    public static String format(long seconds) {
        long hours = seconds / 3600;
        // Remainder first, then divide: 3725 % 3600 = 125, and 125 / 60 = 2 minutes.
        long minutes = seconds % 3600 / 60;
        long rest = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, rest);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, rest);
    }
}
