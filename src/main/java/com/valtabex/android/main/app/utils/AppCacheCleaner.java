/*
 * Three entry points share one sign-out routine. clear and clearUserData differ only in who calls
 * them, while clearCache first empties the app's cache folder. The sign-out removes a fixed list
 * of preference keys, logs the messaging client out and restarts the task from the launcher
 * activity.
 */
package com.valtabex.android.main.app.utils;

import android.app.Application;
import android.content.Intent;

import com.blankj.utilcode.util.SPStaticUtils;
import com.valtabex.android.main.app.o.h.RtmManager;
import com.valtabex.android.main.app.utils.common.holder.ApplicationHolder;

import java.io.File;

/**
 * Signs the user out on the device: removes what the app stores about the signed-in user (the
 * preferences LoginPresenter and the profile screens write) and starts the app again from its
 * launcher screen, which sends a user without user_token to sign-in. The real-time messaging
 * client is logged out, so the next sign-in logs in as its own user. Chat messages and official
 * messages stay, as they are kept per user id.
 */
public class AppCacheCleaner {

    /**
     * Every preference key stored for the signed-in user. A new per-user key must be added here,
     * or it survives sign-out.
     */
    private static final String[] USER_KEYS = {
            "user_id", "user_token", "user_name", "user_portrait", "user_gender", "user_type",
            "user_is_vip", "user_is_life_vip", "user_brithday", "user_about_me", "user_greeting",
            "user_nationality", "user_new_wel_offical"
    };

    /**
     * The server said the session token expired (HomeActivity on "token_Expired"): the stored
     * user is no longer valid, so the same as a logout.
     */
    public static void clear() {
        clearUserData();
    }

    /**
     * The user chose to go to sign-in from the prompt shown to a user without a valid session
     * (GoToLoginDailog): besides the user's data, the files cached for the old session (pictures,
     * uploads, recordings in the cache folder) are deleted, so the next user starts clean.
     */
    public static void clearCache() {
        Application application = ApplicationHolder.getInstance().getApplication();
        // Only the contents of the cache folder are deleted; the folder itself stays. This runs
        // before the user data is removed and the app is restarted.
        deleteContents(application.getCacheDir());
        clearUserData();
    }

    /**
     * The user logged out (SettingsPresenter.logout, after the push token was deleted).
     */
    public static void clearUserData() {
        for (String key : USER_KEYS) {
            SPStaticUtils.remove(key);
        }
        // With a null callback, no logout result is waited for, and the restart below follows at
        // once.
        RtmManager.getInstance().getClient().logout(null);
        Application application = ApplicationHolder.getInstance().getApplication();
        Intent intent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        // getLaunchIntentForPackage returns null when the package has no launcher activity. In
        // that case the user data is still removed, but nothing is restarted.
        if (intent != null) {
            // CLEAR_TASK together with NEW_TASK finishes every activity in the task, so no screen
            // of the old session stays on the back stack.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            application.startActivity(intent);
        }
    }

    private static void deleteContents(File folder) {
        File[] files = folder.listFiles();
        // listFiles returns null when the folder is missing or cannot be read, and then nothing is
        // deleted.
        if (files == null) {
            return;
        }
        for (File file : files) {
            // A directory's children are emptied first, because File.delete removes a directory
            // only when it is empty.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            // A failed delete is not reported; that file is simply left in place.
            file.delete();
        }
    }
}
