/*
 * Configures app-wide networking, JSON, caching and lifecycle hooks, which the arms framework
 * reads through ConfigModule. applyOptions fills the GlobalConfigModule builder with the base URL,
 * Glide image loading, HttpHandlerImpl, ResponseErrorHandler and per-library tweaks. The three
 * inject methods add callbacks to lists that the framework later dispatches to.
 */
package com.valtabex.android.main.app;

import android.app.Application;
import android.content.Context;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;

import com.jess.arms.base.delegate.AppLifecycles;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.glide.GlideImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.ConfigModule;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.jessyan.progressmanager.ProgressManager;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

@Keep
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlobalConfigModule.Builder builder) {
        // HTTP request and response logging is switched off entirely.
        builder.printHttpLogLevel(RequestInterceptor.Level.NONE);

        builder
                .baseurl("https://api.service.example/")
                .imageLoaderStrategy(new GlideImageLoaderStrategy())
                .globalHttpHandler(new HttpHandlerImpl(context))
                .responseErrorListener(new ResponseErrorHandler())
                .gsonConfiguration((context1, gsonBuilder) -> {
                    // Null fields are written out as JSON nulls instead of being dropped.
                    gsonBuilder.serializeNulls();
                    // Maps with object keys are serialized as arrays of key and value pairs rather
                    // than by each key's toString.
                    gsonBuilder.enableComplexMapKeySerialization();
                })
                .retrofitConfiguration((context1, retrofitBuilder) -> {

                })
                .okhttpConfiguration((context1, okhttpBuilder) -> {
                    okhttpBuilder.writeTimeout(30, TimeUnit.SECONDS);
                    okhttpBuilder.readTimeout(30, TimeUnit.SECONDS);
                    // Both managers wrap the same OkHttp builder, so progress listening and
                    // runtime base URL switching apply to every request made with it.
                    ProgressManager.getInstance().with(okhttpBuilder);
                    RetrofitUrlManager.getInstance().with(okhttpBuilder);
                })
                .rxCacheConfiguration((context1, rxCacheBuilder) -> {
                    // When fetching fresh data fails, cached entries are returned even if they
                    // have expired.
                    rxCacheBuilder.useExpiredDataIfLoaderNotAvailable(true);
                    return null;
                });
    }

    @Override
    public void injectAppLifecycle(@NonNull Context context, @NonNull List<AppLifecycles> lifecycles) {
        lifecycles.add(new NoOpAppLifecycles());
    }

    @Override
    public void injectActivityLifecycle(@NonNull Context context, @NonNull List<Application.ActivityLifecycleCallbacks> lifecycles) {
        lifecycles.add(new ActivityLifecycleTracker());
    }

    @Override
    public void injectFragmentLifecycle(@NonNull Context context, @NonNull List<FragmentManager.FragmentLifecycleCallbacks> lifecycles) {

    }
}
