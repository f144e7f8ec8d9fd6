/**
 * Stand-in for MVPArms' ArmsUtils: starting activities through the AppManager, the app component
 * of a context, list setup and short messages.
 */
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.AppManager;

public final class ArmsUtils {

    private ArmsUtils() {
    }

    /**
     * Starts the activity from the activity in front, or from the application in a new task when
     * no activity is in front.
     */
    public static void startActivity(Intent intent) {
        appManager().startActivity(intent);
    }

    public static void configRecyclerView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public static AppComponent obtainAppComponentFromContext(Context context) {
        Preconditions.checkNotNull(context, "%s cannot be null", Context.class.getName());
        Preconditions.checkState(context.getApplicationContext() instanceof App, "%s must implement %s",
                context.getApplicationContext().getClass().getName(), App.class.getName());
        return ((App) context.getApplicationContext()).getAppComponent();
    }

    /**
     * Shows the text in a Snackbar over the activity in front, or as a Toast when there is none.
     */
    public static void snackbarText(String text) {
        AppManager appManager = appManager();
        Activity activity = appManager.getCurrentActivity();
        if (activity != null) {
            View content = activity.findViewById(android.R.id.content);
            if (content != null) {
                Snackbar.make(content, text, Snackbar.LENGTH_SHORT).show();
                return;
            }
        }
        // This stub falls back to a Toast, whereas MVPArms only logs a warning and shows nothing
        // when no activity is in front.
        Toast.makeText(appManager.getApplication(), text, Toast.LENGTH_SHORT).show();
    }

    private static AppManager appManager() {
        return Preconditions.checkNotNull(AppManager.getAppManager(), "%s is created when the application starts",
                AppManager.class.getName());
    }
}
