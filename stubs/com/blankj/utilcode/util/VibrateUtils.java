/** Stand-in for AndroidUtilCode's VibrateUtils: a pattern vibration and its cancel through the Vibrator service. */
package com.blankj.utilcode.util;

import android.content.Context;
import android.os.Vibrator;

public final class VibrateUtils {

    private VibrateUtils() {
    }

    /** repeat is the index in pattern to repeat from, or -1 for no repeat. */
    public static void vibrate(long[] pattern, int repeat) {
        Vibrator vibrator = vibrator();
        if (vibrator != null) {
            vibrator.vibrate(pattern, repeat);
        }
    }

    public static void cancel() {
        Vibrator vibrator = vibrator();
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    private static Vibrator vibrator() {
        return (Vibrator) Utils.getApp().getSystemService(Context.VIBRATOR_SERVICE);
    }
}
