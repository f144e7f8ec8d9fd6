/**
 * Part of the MVPArms stand-in (in the place of its generated Dagger component): builds the
 * application-wide objects from the GlobalConfigModule, each once and on first use.
 */
package com.jess.arms.di.component;

import android.app.Application;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public final class DefaultAppComponent implements AppComponent {

    private final Application mApplication;
    private final GlobalConfigModule mConfig;
    private final AppManager mAppManager;
    private Gson mGson;
    private ImageLoader mImageLoader;
    private IRepositoryManager mRepositoryManager;
    private RxErrorHandler mRxErrorHandler;
    private Retrofit mRetrofit;
    private RxCache mRxCache;

    public DefaultAppComponent(Application application, GlobalConfigModule config) {
        this.mApplication = application;
        this.mConfig = config;
        this.mAppManager = new AppManager(application);
    }

    @Override
    public Application application() {
        return mApplication;
    }

    @Override
    public AppManager appManager() {
        return mAppManager;
    }

    @Override
    public synchronized Gson gson() {
        if (mGson == null) {
            GsonBuilder builder = new GsonBuilder();
            if (mConfig.getGsonConfiguration() != null) {
                mConfig.getGsonConfiguration().configGson(mApplication, builder);
            }
            mGson = builder.create();
        }
        return mGson;
    }

    @Override
    public synchronized ImageLoader imageLoader() {
        if (mImageLoader == null) {
            mImageLoader = new ImageLoader(mConfig.getImageLoaderStrategy());
        }
        return mImageLoader;
    }

    @Override
    public synchronized IRepositoryManager repositoryManager() {
        if (mRepositoryManager == null) {
            mRepositoryManager = new RepositoryManager(this::retrofit, this::rxCache);
        }
        return mRepositoryManager;
    }

    @Override
    public synchronized RxErrorHandler rxErrorHandler() {
        if (mRxErrorHandler == null) {
            mRxErrorHandler = new RxErrorHandler(mApplication, mConfig.getResponseErrorListener());
        }
        return mRxErrorHandler;
    }

    private synchronized Retrofit retrofit() {
        if (mRetrofit == null) {
            // No connect or read timeouts are set here, unlike MVPArms' ClientModule, which sets
            // 10 seconds for each.
            OkHttpClient.Builder okhttpBuilder = new OkHttpClient.Builder()
                    .addInterceptor(new RequestInterceptor(mConfig.getGlobalHttpHandler(), mConfig.getPrintHttpLogLevel()));
            if (mConfig.getOkhttpConfiguration() != null) {
                mConfig.getOkhttpConfiguration().configOkhttp(mApplication, okhttpBuilder);
            }
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                    .baseUrl(mConfig.getBaseUrl())
                    .client(okhttpBuilder.build())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson()));
            if (mConfig.getRetrofitConfiguration() != null) {
                mConfig.getRetrofitConfiguration().configRetrofit(mApplication, retrofitBuilder);
            }
            mRetrofit = retrofitBuilder.build();
        }
        return mRetrofit;
    }

    private synchronized RxCache rxCache() {
        if (mRxCache == null) {
            RxCache.Builder builder = new RxCache.Builder();
            if (mConfig.getRxCacheConfiguration() != null) {
                mRxCache = mConfig.getRxCacheConfiguration().configRxCache(mApplication, builder);
            }
            if (mRxCache == null) {
                mRxCache = builder.build();
            }
        }
        return mRxCache;
    }
}
