/** Stand-in for AndroidUtilCode's ActivityUtils: top activity, start and finish over the activities Utils tracks. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static Activity getTopActivity() {
        return Utils.topActivity();
    }

    public static void startActivity(Class<? extends Activity> clz) {
        Context context = startContext();
        startActivity(new Intent(context, clz));
    }

    public static void startActivity(Intent intent) {
        Context context = startContext();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : Utils.activityList()) {
            if (activity.getClass().equals(clz)) {
                activity.finish();
            }
        }
    }

    public static void finishAllActivities() {
        for (Activity activity : Utils.activityList()) {
            activity.finish();
        }
    }

    private static Context startContext() {
        Activity top = Utils.topActivity();
        return top != null ? top : Utils.getApp();
    }
}
