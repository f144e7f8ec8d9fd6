/** Stand-in for AndroidUtilCode's SPUtils: one named SharedPreferences file per instance, written with apply(). */
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SPUtils {

    private static final String DEFAULT_NAME = "spUtils";
    private static final Map<String, SPUtils> INSTANCES = new HashMap<>();

    private final Application app;
    private final SharedPreferences sp;

    private SPUtils(String name) {
        app = Utils.getApp();
        sp = app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Package-private here, as are the put and get methods below, whereas AndroidUtilCode makes
     * getInstance() and these accessors public.
     */
    static SPUtils getInstance() {
        return getInstance(DEFAULT_NAME);
    }

    public static SPUtils getInstance(String name) {
        synchronized (INSTANCES) {
            SPUtils instance = INSTANCES.get(name);
            // A new Application (a new app process, or a new test) gets new SharedPreferences.
            if (instance == null || instance.app != Utils.getApp()) {
                instance = new SPUtils(name);
                INSTANCES.put(name, instance);
            }
            return instance;
        }
    }

    void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    void put(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    void remove(String key) {
        sp.edit().remove(key).apply();
    }

    void put(String key, Set<String> value) {
        sp.edit().putStringSet(key, value).apply();
    }

    String getString(String key) {
        return sp.getString(key, "");
    }

    int getInt(String key) {
        return getInt(key, -1);
    }

    int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    boolean getBoolean(String key) {
        return sp.getBoolean(key, false);
    }

    Set<String> getStringSet(String key) {
        return sp.getStringSet(key, Collections.<String>emptySet());
    }
}
