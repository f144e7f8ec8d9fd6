/** Stand-in for QMUI 1.x's QMUINotchHelper: display cutout facts from the framework (API 28+). */
package com.qmuiteam.qmui.util;

import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

public final class QMUINotchHelper {

    private QMUINotchHelper() {
    }

    /** The framework reports cutouts from API 28. */
    public static boolean isNotchOfficialSupport() {
        return Build.VERSION.SDK_INT >= 28;
    }

    public static boolean hasNotch(View view) {
        return cutout(view) != null;
    }

    public static int getSafeInsetLeft(View view) {
        DisplayCutout cutout = cutout(view);
        return cutout == null ? 0 : cutout.getSafeInsetLeft();
    }

    public static int getSafeInsetRight(View view) {
        DisplayCutout cutout = cutout(view);
        return cutout == null ? 0 : cutout.getSafeInsetRight();
    }

    private static DisplayCutout cutout(View view) {
        // QMUI also asks vendor-specific notch APIs below API 28; here older devices report no
        // notch and zero insets.
        if (!isNotchOfficialSupport()) {
            return null;
        }
        WindowInsets insets = view.getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }
}
