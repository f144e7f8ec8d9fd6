/**
 * Stand-in for MVPArms' AppManager: knows the created activities and the one in front, and starts
 * activities from it (or from the application, in a new task, when there is none).
 */
package com.jess.arms.integration;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public final class AppManager {

    private static volatile AppManager sAppManager;

    private final Application mApplication;
    private final List<Activity> mActivities = new ArrayList<>();
    private Activity mCurrentActivity;

    public AppManager(Application application) {
        this.mApplication = application;
        sAppManager = this;
    }

    /**
     * The manager of the running application, or null before the app delegate has built it.
     */
    @Nullable
    public static AppManager getAppManager() {
        // This stub returns null until the constructor has run, whereas MVPArms' getAppManager
        // creates the instance itself on first call.
        return sAppManager;
    }

    @Nullable
    public synchronized Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public synchronized void setCurrentActivity(@Nullable Activity activity) {
        this.mCurrentActivity = activity;
    }

    public synchronized void addActivity(Activity activity) {
        if (!mActivities.contains(activity)) {
            mActivities.add(activity);
        }
    }

    public synchronized void removeActivity(Activity activity) {
        mActivities.remove(activity);
        if (mCurrentActivity == activity) {
            mCurrentActivity = null;
        }
    }

    public Application getApplication() {
        return mApplication;
    }

    public void startActivity(Intent intent) {
        Activity current = getCurrentActivity();
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mApplication.startActivity(intent);
            return;
        }
        current.startActivity(intent);
    }
}
