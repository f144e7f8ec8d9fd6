/*
 * Keeps the chosen app language as an integer in the "app_info" preferences file and applies it as
 * a Locale to Android contexts. init must run once before any other static entry point, because
 * getInstance throws until the singleton exists. wrapContext picks a path by API level. From
 * Android N it builds a new configuration context; below N it rewrites the given context's
 * resources in place. Index 1 maps to Arabic (Saudi Arabia) and 0 to English. With nothing saved,
 * the default is 1 when the device's default locale lays out right to left, else 0.
 */
package com.valtabex.android.main.app.n;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.Utils;

import java.util.Locale;

public class LanguageManager {

    private static LanguageManager instance = null;

    private SharedPreferences preferences;

    private LanguageManager(Context context) {
        preferences = context.getSharedPreferences("app_info", Context.MODE_PRIVATE);
    }

    /**
     * Callers must use the returned context, which from API N is a different object than the one
     * passed in.
     */
    public static Context wrapContext(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                createLocalizedContext(context) : getInstance().applyLanguage(context);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocalizedContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale preferredLocale = getInstance().getSavedLocale();
        configuration.setLocale(preferredLocale);
        return context.createConfigurationContext(configuration);
    }

    public static LanguageManager getInstance() {
        if (instance != null) {
            return instance;
        } else {
            throw new IllegalStateException("You must be init MultiLanguageUtil first");
        }
    }

    private Locale getSavedLocale() {
        int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        int index = preferences.getInt("save_language", (layoutDirection == View.LAYOUT_DIRECTION_RTL) ? 1 : 0);
        Locale locale;
        if (index == 1) {
            locale = new Locale("ar", "SA");
        } else if (index == 0) {
            locale = Locale.ENGLISH;
        } else {
            // A stored index other than 0 or 1 yields the device's default locale.
            locale = Locale.getDefault();
        }
        return locale;
    }


    /**
     * Only the first call's context is used; later calls are ignored even when they pass another
     * context.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (LanguageManager.class) {
                if (instance == null) {
                    instance = new LanguageManager(context);
                }
            }
        }
    }

    public Context applyLanguage(Context context) {
        Locale locale = getSavedLocale();
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // This changes this context's Resources in place, so strings loaded after the call use the
        // new locale; the same context is returned.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    public String getLanguageCode() {
        int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        int index = preferences.getInt("save_language", (layoutDirection == View.LAYOUT_DIRECTION_RTL) ? 1 : 0);
        String code;
        if (index == 1) {
            code = "ar";
        } else {
            code = "en";
        }
        return code;
    }

    /**
     * Stores the index with apply, which writes in the background, and right away updates the
     * application context's resources from the in-memory value.
     */
    public void setLanguage(int index) {
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("save_language", index);
        edit.apply();
        getInstance().applyLanguage(Utils.getApp());
    }

    public int getLanguageIndex() {
        int layoutDirection = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        int result = preferences.getInt("save_language", (layoutDirection == View.LAYOUT_DIRECTION_RTL) ? 1 : 0);
        // Any value other than 1, such as 2, is reported as 0, as in getLanguageCode.
        if (result != 1) {
            result = 0;
        }
        return result;
    }
}
