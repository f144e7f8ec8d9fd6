/**
 * Stand-in for MVPArms' AppDelegate: reads the ConfigModules named in the manifest, builds the
 * AppComponent from their options, and registers the activity, fragment and application
 * lifecycles they add.
 */
package com.jess.arms.base.delegate;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.component.DefaultAppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ActivityLifecycle;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.ManifestParser;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class AppDelegate implements App, AppLifecycles {

    private final List<AppLifecycles> mAppLifecycles = new ArrayList<>();
    private final List<Application.ActivityLifecycleCallbacks> mActivityLifecycles = new ArrayList<>();
    private final List<FragmentManager.FragmentLifecycleCallbacks> mFragmentLifecycles = new ArrayList<>();
    private GlobalConfigModule.Builder mConfigBuilder;
    private AppComponent mAppComponent;
    private ActivityLifecycle mActivityLifecycle;

    /**
     * The context is ignored here, unlike MVPArms, whose AppDelegate constructor already parses
     * the manifest's ConfigModules and collects their lifecycles; in this stub that work waits for
     * attachBaseContext.
     */
    public AppDelegate(@NonNull Context context) {
    }

    @Override
    public void attachBaseContext(@NonNull Context base) {
        if (mConfigBuilder == null) {
            mConfigBuilder = GlobalConfigModule.builder();
            for (ConfigModule module : new ManifestParser(base).parse()) {
                module.applyOptions(base, mConfigBuilder);
                module.injectAppLifecycle(base, mAppLifecycles);
                module.injectActivityLifecycle(base, mActivityLifecycles);
                module.injectFragmentLifecycle(base, mFragmentLifecycles);
            }
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.attachBaseContext(base);
        }
    }

    @Override
    public void onCreate(@NonNull Application application) {
        Preconditions.checkState(mConfigBuilder != null, "%s.attachBaseContext must be called before onCreate",
                AppDelegate.class.getName());
        mAppComponent = new DefaultAppComponent(application, mConfigBuilder.build());
        mActivityLifecycle = new ActivityLifecycle(mAppComponent.appManager(), mFragmentLifecycles);
        // Only these callbacks are registered here, unlike MVPArms, which also registers
        // ActivityLifecycleForRxLifecycle and a ComponentCallbacks2 for low-memory and trim
        // events.
        application.registerActivityLifecycleCallbacks(mActivityLifecycle);
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.registerActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onCreate(application);
        }
    }

    @Override
    public void onTerminate(@NonNull Application application) {
        if (mActivityLifecycle != null) {
            application.unregisterActivityLifecycleCallbacks(mActivityLifecycle);
        }
        for (Application.ActivityLifecycleCallbacks callbacks : mActivityLifecycles) {
            application.unregisterActivityLifecycleCallbacks(callbacks);
        }
        for (AppLifecycles lifecycle : mAppLifecycles) {
            lifecycle.onTerminate(application);
        }
        mActivityLifecycle = null;
        mAppComponent = null;
    }

    @NonNull
    @Override
    public AppComponent getAppComponent() {
        Preconditions.checkNotNull(mAppComponent, "%s is built in %s.onCreate", AppComponent.class.getName(),
                AppDelegate.class.getName());
        return mAppComponent;
    }
}
