/** Stand-in for QMUI 1.x's QMUINotchHelper (shortened name g_2): display cutout facts from the framework (API 28+). */
package com.qmuiteam.qmui.c;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

public final class g_2 {

    private g_2() {
    }

    /** isNotchOfficialSupport: the framework reports cutouts from API 28. */
    public static boolean b() {
        return Build.VERSION.SDK_INT >= 28;
    }

    /** hasNotch */
    public static boolean h(View view) {
        return cutout(view) != null;
    }

    /** getSafeInsetLeft */
    public static int c(View view) {
        DisplayCutout cutout = cutout(view);
        return cutout == null ? 0 : cutout.getSafeInsetLeft();
    }

    /** getSafeInsetRight */
    public static int e(View view) {
        DisplayCutout cutout = cutout(view);
        return cutout == null ? 0 : cutout.getSafeInsetRight();
    }

    private static DisplayCutout cutout(View view) {
        if (!b()) {
            return null;
        }
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
