/**
 * Stand-in for Crashlytics (a Fabric kit): when its core is not disabled it logs each uncaught
 * exception through android.util.Log before the previous handler runs. Nothing is recorded or sent
 * remotely.
 */
package com.crashlytics.android;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";
    // The kit started last; one handler per process reads it, so restarts do not stack handlers.
    private static volatile Crashlytics current;
    private static boolean handlerInstalled;

    private final CrashlyticsCore core;

    private Crashlytics(CrashlyticsCore core) {
        this.core = core;
    }

    @Override
    protected void onInit(Context context) {
        current = this;
        synchronized (Crashlytics.class) {
            if (handlerInstalled) {
                return;
            }
            handlerInstalled = true;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                Crashlytics kit = current;
                if (kit != null && !kit.core.isDisabled()) {
                    Log.e(TAG, "Uncaught exception in thread " + thread.getName(), throwable);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, throwable);
                }
            }
        });
    }

    public static class Builder {

        private CrashlyticsCore core;

        public Builder core(CrashlyticsCore core) {
            this.core = core;
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics(core != null ? core : new CrashlyticsCore.Builder().build());
        }
    }
}
