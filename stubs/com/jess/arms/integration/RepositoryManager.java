/**
 * Stand-in for MVPArms' RepositoryManager: creates each Retrofit service and each RxCache
 * provider once and hands out the same instance afterwards.
 */
package com.jess.arms.integration;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import io.rx_cache2.internal.RxCache;
import retrofit2.Retrofit;

public class RepositoryManager implements IRepositoryManager {

    private final Provider<Retrofit> mRetrofit;
    private final Provider<RxCache> mRxCache;
    /**
     * Entries in these maps are never evicted in this stub, whereas MVPArms keeps them in a
     * size-bounded cache, so a service there may be created again.
     */
    private final Map<Class<?>, Object> mRetrofitServices = new HashMap<>();
    private final Map<Class<?>, Object> mCacheServices = new HashMap<>();

    public RepositoryManager(Provider<Retrofit> retrofit, Provider<RxCache> rxCache) {
        this.mRetrofit = retrofit;
        this.mRxCache = rxCache;
    }

    @NonNull
    @Override
    public synchronized <T> T obtainRetrofitService(@NonNull Class<T> service) {
        Object instance = mRetrofitServices.get(service);
        if (instance == null) {
            instance = mRetrofit.get().create(service);
            mRetrofitServices.put(service, instance);
        }
        return service.cast(instance);
    }

    @NonNull
    @Override
    public synchronized <T> T obtainCacheService(@NonNull Class<T> cache) {
        Object instance = mCacheServices.get(cache);
        if (instance == null) {
            instance = mRxCache.get().using(cache);
            mCacheServices.put(cache, instance);
        }
        return cache.cast(instance);
    }
}
