/*
 * Implements each AppLifecycles callback as an empty method, so registering it from
 * GlobalConfiguration adds no work on attach, create or terminate.
 */
package com.valtabex.android.main.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.jess.arms.base.delegate.AppLifecycles;

public class NoOpAppLifecycles implements AppLifecycles {

    @Override
    public void attachBaseContext(@NonNull Context base) {

    }

    @Override
    public void onCreate(@NonNull Application application) {

    }

    @Override
    public void onTerminate(@NonNull Application application) {

    }
}
