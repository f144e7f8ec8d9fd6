/** Stand-in for AndroidUtilCode's SPStaticUtils: static access to a default SPUtils, or to the one passed in. */
package com.blankj.utilcode.util;

import java.util.Set;

public final class SPStaticUtils {

    private static SPUtils defaultSPUtils;

    private SPStaticUtils() {
    }

    public static void setDefaultSPUtils(SPUtils spUtils) {
        defaultSPUtils = spUtils;
    }

    public static void put(String key, String value) {
        sp().put(key, value);
    }

    public static void put(String key, int value) {
        sp().put(key, value);
    }

    public static void put(String key, boolean value) {
        sp().put(key, value);
    }

    public static void put(String key, Set<String> value, SPUtils spUtils) {
        spUtils.put(key, value);
    }

    public static void remove(String key) {
        sp().remove(key);
    }

    /** "" when the key is absent. */
    public static String getString(String key) {
        return sp().getString(key);
    }

    /** -1 when the key is absent. */
    public static int getInt(String key) {
        return sp().getInt(key);
    }

    public static int getInt(String key, int defaultValue) {
        return sp().getInt(key, defaultValue);
    }

    /** false when the key is absent. */
    public static boolean getBoolean(String key) {
        return sp().getBoolean(key);
    }

    /** An empty set when the key is absent; the set returned must not be modified. */
    public static Set<String> getStringSet(String key, SPUtils spUtils) {
        return spUtils.getStringSet(key);
    }

    private static SPUtils sp() {
        SPUtils spUtils = defaultSPUtils;
        return spUtils != null ? spUtils : SPUtils.getInstance();
    }
}
