/*
 * Caches a plain List of User, not a BaseResponse, for two minutes per DynamicKey. The emitted
 * Reply carries the list together with the source it came from.
 */
package com.valtabex.android.main.mvp.model.cache;

import com.valtabex.android.main.mvp.model.entity.User;

import io.reactivex.Observable;
import io.rx_cache2.LifeCache;
import io.rx_cache2.Reply;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictProvider;

import java.util.List;
import java.util.concurrent.TimeUnit;

public interface UserListCache {
    @LifeCache(duration = 2, timeUnit = TimeUnit.MINUTES)
    Observable<Reply<List<User>>> loadUserList(Observable<List<User>> observable, DynamicKey dynamicKey, EvictProvider evictProvider);
}
