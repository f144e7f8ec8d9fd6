/*
 * Declares RxCache providers for the charming and top-giver rank lists. Each call takes the
 * network observable as its loader, a DynamicKey that keeps separate entries per key, and an
 * EvictProvider that can force a reload, and emits the list inside a Reply.
 */
package com.valtabex.android.main.mvp.model.cache;

import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.Charming;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface CharmingCache {
    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<Charming>>>> loadCharmingRank(Observable<BaseResponse<List<Charming>>> observable, DynamicKey dynamicKey, EvictProvider evictProvider);

    /**
     * Same one-minute lifetime, but a separate provider, so its entries are stored and evicted
     * apart from the charming rank.
     */
    @LifeCache(duration = 1, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<Charming>>>> loadTopGiverRank(Observable<BaseResponse<List<Charming>>> observable, DynamicKey dynamicKey, EvictProvider evictProvider);


}
