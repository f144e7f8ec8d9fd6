/*
 * Caches feed lists through RxCache for two minutes. The DynamicKeyGroup splits entries by both
 * key and group, so each key and group pair holds its own entry and expires on its own.
 */
package com.valtabex.android.main.mvp.model.cache;

import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.FeedEntity;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface FeedCache {
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<FeedEntity>>>> loadFeed(Observable<BaseResponse<List<FeedEntity>>> observable, DynamicKeyGroup dynamicKey, EvictProvider evictProvider);
}
