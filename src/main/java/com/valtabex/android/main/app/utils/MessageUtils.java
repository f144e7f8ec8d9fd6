/*
 * Displays short toasts through one null-checked method that the two alias methods delegate to.
 */
package com.valtabex.android.main.app.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message to the user as a toast. The three names do the same; callers use all of
 * them.
 */
public class MessageUtils {

    /**
     * Does nothing without a context, for example when no activity is on top.
     */
    public static void showToast(Context context, String message) {
        if (context == null) {
            return;
        }
        // LENGTH_SHORT is fixed, so no caller can ask for a longer toast.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        // Delegates, so it inherits the null-context check.
        showToast(context, message);
    }

    public static void show(Context context, String message) {
        showToast(context, message);
    }
}
