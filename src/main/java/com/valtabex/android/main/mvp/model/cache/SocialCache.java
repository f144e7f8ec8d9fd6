/*
 * Declares three RxCache providers, for fans, following and blocked users, each living two minutes
 * and keyed by a DynamicKeyGroup. Each method receives its own loader observable, and its
 * EvictProvider lets the caller drop that provider's cached data before loading.
 */
package com.valtabex.android.main.mvp.model.cache;

import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.BlockedEntity;
import com.valtabex.android.main.mvp.model.entity.FollowEntity;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface SocialCache {
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<FollowEntity>>>> loadFans(Observable<BaseResponse<List<FollowEntity>>> observable, DynamicKeyGroup dynamicKey, EvictProvider evictProvider);

    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<FollowEntity>>>> loadFollowing(Observable<BaseResponse<List<FollowEntity>>> observable, DynamicKeyGroup dynamicKey, EvictProvider evictProvider);

    /**
     * Blocked users have their own provider, so evicting fans or following leaves this entry in
     * place, and the reverse holds too.
     */
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<BaseResponse<List<BlockedEntity>>>> loadBlocked(Observable<BaseResponse<List<BlockedEntity>>> observable, DynamicKeyGroup dynamicKey, EvictProvider evictProvider);
}
