/*
 * Model for the blocked-user list. It reads the blacklist from SocialApi through an RxCache
 * provider and removes a user by sending a BlackListReq to deleteBlacklist. Reads effectively go
 * to the network first, because the cache entry is evicted on every read, while unblocking calls
 * Retrofit directly without touching the cache.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.BlockedListContractModel;
import com.valtabex.android.main.mvp.model.cache.SocialCache;
import com.valtabex.android.main.mvp.model.api.SocialApi;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.BlackListReq;
import com.valtabex.android.main.mvp.model.entity.BlockedEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

import java.util.List;

/**
 * ================================================
 * Model 层 实现
 * ================================================
 */
@ActivityScope
public class BlockedListModel extends BaseModel implements BlockedListContractModel {
    Gson gson;
    Application application;

    public BlockedListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<BlockedEntity>>> loadBlockedUsers() {
        // Observable.just wraps the unsubscribed Retrofit Observable, so flatMap can pass it to
        // SocialCache.loadBlocked as the loader rather than running it here.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SocialApi.class).getBlacklist())
                .flatMap(new Function<Observable<BaseResponse<List<BlockedEntity>>>, ObservableSource<BaseResponse<List<BlockedEntity>>>>() {

                    @Override
                    public ObservableSource<BaseResponse<List<BlockedEntity>>> apply(@NonNull Observable<BaseResponse<List<BlockedEntity>>> BaseResponseObservable) throws Exception {
                        // DynamicKeyGroup(1, 1) is a constant key and group, so every read uses
                        // the same cache entry. EvictDynamicKey(true) clears it before loading,
                        // and getData strips RxCache's Reply wrapper to return the plain
                        // BaseResponse.
                        return mRepositoryManager.obtainCacheService(SocialCache.class).loadBlocked(
                                BaseResponseObservable,
                                new DynamicKeyGroup(1, 1),
                                new EvictDynamicKey(true)
                        ).map(blockedReply -> blockedReply.getData());
                    }
                });
    }

    /**
     * Sends the user id in a BlackListReq to SocialApi.deleteBlacklist. The cached list is not
     * changed here; the next loadBlockedUsers call refetches it because of its eviction flag.
     */
    @Override
    public Observable<BaseResponse<String>> unblockUser(int userId) {
        BlackListReq request = new BlackListReq(userId);
        return mRepositoryManager.obtainRetrofitService(SocialApi.class).deleteBlacklist(request);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
