/** Stand-in for AndroidUtilCode's Utils: holds the Application and tracks its activities for ActivityUtils and AppUtils. */
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class Utils {

    private static Application app;
    // Oldest first; the last entry is the activity most recently created or resumed.
    private static final LinkedList<Activity> activities = new LinkedList<>();
    private static int startedCount;

    private Utils() {
    }

    public static void init(Application application) {
        if (app == application) {
            return;
        }
        app = application;
        synchronized (activities) {
            activities.clear();
            startedCount = 0;
        }
        // On a second init with another Application, this stub registers new callbacks but leaves
        // the earlier Application's callbacks registered, unlike AndroidUtilCode, which
        // unregisters them.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                moveToTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                synchronized (activities) {
                    startedCount++;
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                moveToTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                synchronized (activities) {
                    if (startedCount > 0) {
                        startedCount--;
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activities) {
                    activities.remove(activity);
                }
            }
        });
    }

    public static Application getApp() {
        // Gives null before init, unlike AndroidUtilCode, which looks the Application up by
        // reflection and throws if that fails.
        return app;
    }

    private static void moveToTop(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
            activities.addLast(activity);
        }
    }

    /** The most recent activity that is not finishing, or null. */
    static Activity topActivity() {
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (!activity.isFinishing()) {
                    return activity;
                }
            }
            return null;
        }
    }

    static List<Activity> activityList() {
        synchronized (activities) {
            return new ArrayList<>(activities);
        }
    }

    static boolean hasStartedActivity() {
        synchronized (activities) {
            return startedCount > 0;
        }
    }
}
