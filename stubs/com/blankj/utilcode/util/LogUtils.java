/** Stand-in for AndroidUtilCode's LogUtils: writes through android.util.Log (and a daily file for file()) while the switch is on. */
package com.blankj.utilcode.util;

import android.app.Application;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogUtils {

    private static final String DEFAULT_TAG = "LogUtils";
    private static final Config CONFIG = new Config();

    private LogUtils() {
    }

    public static Config getConfig() {
        return CONFIG;
    }

    /**
     * Writes the joined contents as one plain line, with no border and no thread or call-site
     * header, unlike AndroidUtilCode's default output.
     */
    public static void e(Object... contents) {
        if (CONFIG.logSwitch) {
            Log.e(DEFAULT_TAG, join(contents));
        }
    }

    public static void eTag(String tag, Object... contents) {
        if (CONFIG.logSwitch) {
            Log.e(tag, join(contents));
        }
    }

    public static void dTag(String tag, Object... contents) {
        if (CONFIG.logSwitch) {
            Log.d(tag, join(contents));
        }
    }

    /** Logs at debug level and appends the line to files/log/util-yyyy-MM-dd.txt of the app. */
    public static void file(String tag, Object content) {
        if (!CONFIG.logSwitch) {
            return;
        }
        String message = String.valueOf(content);
        Log.d(tag, message);
        Application app = Utils.getApp();
        if (app == null) {
            return;
        }
        Date now = new Date();
        File dir = new File(app.getFilesDir(), "log");
        File file = new File(dir, "util-" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".txt");
        String line = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " D/" + tag + ": " + message + "\n";
        synchronized (LogUtils.class) {
            dir.mkdirs();
            try (Writer writer = new FileWriter(file, true)) {
                writer.write(line);
            } catch (IOException e) {
                Log.e(DEFAULT_TAG, "log file " + file + " not written", e);
            }
        }
    }

    private static String join(Object[] contents) {
        if (contents == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(contents[i]);
        }
        return sb.toString();
    }

    public static final class Config {

        private volatile boolean logSwitch = true;

        private Config() {
        }

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }
    }
}
