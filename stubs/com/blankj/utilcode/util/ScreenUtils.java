/** Stand-in for AndroidUtilCode's ScreenUtils: the screen width in pixels from the app's display metrics. */
package com.blankj.utilcode.util;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }
}
