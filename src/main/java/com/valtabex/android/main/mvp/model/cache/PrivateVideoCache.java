/*
 * Caches private video lists through RxCache for two minutes, with one entry per DynamicKey. The
 * passed observable runs when no live entry exists for that key, or when the EvictProvider asks
 * for eviction.
 */
package com.valtabex.android.main.mvp.model.cache;

import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface PrivateVideoCache {

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<PrivateVideo>>>> loadPrivateVideo(Observable<BaseResponse<List<PrivateVideo>>> observable, DynamicKey dynamicKey, EvictProvider evictProvider);

}
