/**
 * Stand-in for MVPArms' GlobalConfigModule: the options a ConfigModule sets for the network
 * client, Gson, the image loader, the error handler and RxCache.
 */
package com.jess.arms.di.module;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.jess.arms.http.GlobalHttpHandler;
import com.jess.arms.http.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.http.log.RequestInterceptor;
import com.jess.arms.utils.Preconditions;

import io.rx_cache2.internal.RxCache;
import me.jessyan.rxerrorhandler.handler.listener.ResponseErrorListener;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class GlobalConfigModule {

    private final String mBaseUrl;
    private final BaseImageLoaderStrategy mImageLoaderStrategy;
    private final GlobalHttpHandler mGlobalHttpHandler;
    private final ResponseErrorListener mResponseErrorListener;
    private final RequestInterceptor.Level mPrintHttpLogLevel;
    private final GsonConfiguration mGsonConfiguration;
    private final RetrofitConfiguration mRetrofitConfiguration;
    private final OkhttpConfiguration mOkhttpConfiguration;
    private final RxCacheConfiguration mRxCacheConfiguration;

    private GlobalConfigModule(Builder builder) {
        this.mBaseUrl = builder.baseUrl;
        this.mImageLoaderStrategy = builder.imageLoaderStrategy;
        this.mGlobalHttpHandler = builder.globalHttpHandler;
        this.mResponseErrorListener = builder.responseErrorListener;
        this.mPrintHttpLogLevel = builder.printHttpLogLevel;
        this.mGsonConfiguration = builder.gsonConfiguration;
        this.mRetrofitConfiguration = builder.retrofitConfiguration;
        this.mOkhttpConfiguration = builder.okhttpConfiguration;
        this.mRxCacheConfiguration = builder.rxCacheConfiguration;
    }

    public static Builder builder() {
        return new Builder();
    }

    @NonNull
    public String getBaseUrl() {
        return Preconditions.checkNotNull(mBaseUrl, "Base URL required; set it with %s.Builder.baseurl",
                GlobalConfigModule.class.getName());
    }

    @NonNull
    public BaseImageLoaderStrategy getImageLoaderStrategy() {
        return Preconditions.checkNotNull(mImageLoaderStrategy, "Image loader strategy required; set it with %s.Builder.imageLoaderStrategy",
                GlobalConfigModule.class.getName());
    }

    @Nullable
    public GlobalHttpHandler getGlobalHttpHandler() {
        return mGlobalHttpHandler;
    }

    @Nullable
    public ResponseErrorListener getResponseErrorListener() {
        // This can be null here, unlike MVPArms, which gives ResponseErrorListener.EMPTY when no
        // listener is set.
        return mResponseErrorListener;
    }

    @NonNull
    public RequestInterceptor.Level getPrintHttpLogLevel() {
        return mPrintHttpLogLevel;
    }

    @Nullable
    public GsonConfiguration getGsonConfiguration() {
        return mGsonConfiguration;
    }

    @Nullable
    public RetrofitConfiguration getRetrofitConfiguration() {
        return mRetrofitConfiguration;
    }

    @Nullable
    public OkhttpConfiguration getOkhttpConfiguration() {
        return mOkhttpConfiguration;
    }

    @Nullable
    public RxCacheConfiguration getRxCacheConfiguration() {
        return mRxCacheConfiguration;
    }

    public static final class Builder {
        private String baseUrl;
        private BaseImageLoaderStrategy imageLoaderStrategy;
        private GlobalHttpHandler globalHttpHandler;
        private ResponseErrorListener responseErrorListener;
        /**
         * This stub defaults to NONE, unlike MVPArms, which logs at ALL when no level is set.
         */
        private RequestInterceptor.Level printHttpLogLevel = RequestInterceptor.Level.NONE;
        private GsonConfiguration gsonConfiguration;
        private RetrofitConfiguration retrofitConfiguration;
        private OkhttpConfiguration okhttpConfiguration;
        private RxCacheConfiguration rxCacheConfiguration;

        private Builder() {
        }

        public Builder baseurl(String baseUrl) {
            // The URL is stored unchecked here, unlike MVPArms, which throws at once on an empty
            // URL and parses it to an HttpUrl; this stub fails only when getBaseUrl finds null.
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy imageLoaderStrategy) {
            this.imageLoaderStrategy = imageLoaderStrategy;
            return this;
        }

        public Builder globalHttpHandler(GlobalHttpHandler handler) {
            this.globalHttpHandler = handler;
            return this;
        }

        public Builder responseErrorListener(ResponseErrorListener listener) {
            this.responseErrorListener = listener;
            return this;
        }

        public Builder printHttpLogLevel(RequestInterceptor.Level level) {
            this.printHttpLogLevel = Preconditions.checkNotNull(level, "The printHttpLogLevel can not be null");
            return this;
        }

        public Builder gsonConfiguration(GsonConfiguration gsonConfiguration) {
            this.gsonConfiguration = gsonConfiguration;
            return this;
        }

        public Builder retrofitConfiguration(RetrofitConfiguration retrofitConfiguration) {
            this.retrofitConfiguration = retrofitConfiguration;
            return this;
        }

        public Builder okhttpConfiguration(OkhttpConfiguration okhttpConfiguration) {
            this.okhttpConfiguration = okhttpConfiguration;
            return this;
        }

        public Builder rxCacheConfiguration(RxCacheConfiguration rxCacheConfiguration) {
            this.rxCacheConfiguration = rxCacheConfiguration;
            return this;
        }

        public GlobalConfigModule build() {
            return new GlobalConfigModule(this);
        }
    }

    public interface GsonConfiguration {
        void configGson(@NonNull Context context, @NonNull GsonBuilder builder);
    }

    public interface RetrofitConfiguration {
        void configRetrofit(@NonNull Context context, @NonNull Retrofit.Builder builder);
    }

    public interface OkhttpConfiguration {
        void configOkhttp(@NonNull Context context, @NonNull OkHttpClient.Builder builder);
    }

    public interface RxCacheConfiguration {
        /**
         * Returns the RxCache to use, or null to have one built from the builder as configured here.
         */
        @Nullable
        RxCache configRxCache(@NonNull Context context, @NonNull RxCache.Builder builder);
    }
}
