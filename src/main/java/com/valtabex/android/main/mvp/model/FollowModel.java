/*
 * Serves the social follow screens. Two paged list loaders route SocialApi calls through
 * SocialCache providers keyed by page and limit, and two actions post a FollowReq built from a
 * user id straight to SocialApi. Both loaders share the same wrap, flatMap and unwrap pattern, and
 * forceRefresh decides whether the cached page is evicted before loading. Nothing here updates
 * cached lists after a follow or unfollow, so callers pass forceRefresh true to reload them.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.FollowContractModel;
import com.valtabex.android.main.mvp.model.cache.SocialCache;
import com.valtabex.android.main.mvp.model.api.SocialApi;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.FollowEntity;
import com.valtabex.android.main.mvp.model.entity.FollowReq;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

import java.util.List;

import javax.inject.Inject;

@ActivityScope

public class FollowModel extends BaseModel implements FollowContractModel {
    @Override
    public Observable<BaseResponse<List<FollowEntity>>> fetchFollowList(int page, int limit, boolean forceRefresh) {
        // The getFollowing call is wrapped unsubscribed so the loadFans provider can choose
        // between it and stored data; page 1, limit 20 is stored under key group (1, 20), apart
        // from page 2.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SocialApi.class)
                .getFollowing(page,limit))
                .flatMap(new Function<Observable<BaseResponse<List<FollowEntity>>>, ObservableSource<BaseResponse<List<FollowEntity>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<FollowEntity>>> apply(@NonNull Observable<BaseResponse<List<FollowEntity>>> observable) throws Exception {
                        // DynamicKeyGroup scopes the entry to this page and limit,
                        // EvictDynamicKey(forceRefresh) drops that entry first when true, and map
                        // unwraps the Reply to the BaseResponse.
                        return mRepositoryManager.obtainCacheService(SocialCache.class)
                                .loadFans(
                                        observable,
                                        new DynamicKeyGroup(page,limit),
                                        new EvictDynamicKey(forceRefresh))
                                .map(reply -> reply.getData());
                    }
                });
    }

    /**
     * Posts the follow request for userId directly, with no cache involvement.
     */
    @Override
    public Observable<BaseResponse<String>> followUser(String userId) {
        FollowReq req = new FollowReq(userId);
        return mRepositoryManager.obtainRetrofitService(SocialApi.class).confirmFollow(req);
    }

    @Override
    public Observable<BaseResponse<List<FollowEntity>>> fetchFollowerList(int page, int limit, boolean forceRefresh) {
        // Same flow as fetchFollowList, but requests getFans and stores through the loadFollowing
        // provider, so the two loaders keep separate cache entries even for equal page and limit.
        return Observable.just(mRepositoryManager.obtainRetrofitService(SocialApi.class)
                .getFans(page,limit))
                .flatMap(new Function<Observable<BaseResponse<List<FollowEntity>>>, ObservableSource<BaseResponse<List<FollowEntity>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<FollowEntity>>> apply(@NonNull Observable<BaseResponse<List<FollowEntity>>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(SocialCache.class)
                                .loadFollowing(
                                        observable,
                                        new DynamicKeyGroup(page,limit),
                                        new EvictDynamicKey(forceRefresh))
                                .map(reply -> reply.getData());
                    }
                });
    }

    /**
     * Sends the same FollowReq body as followUser, but to the cancel endpoint.
     */
    @Override
    public Observable<BaseResponse<String>> unfollowUser(String userId) {
        FollowReq req = new FollowReq(userId);
        return mRepositoryManager.obtainRetrofitService(SocialApi.class).cancelFollow(req);
    }

    /**
     * Injected into the field after the constructor returns.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject

    public FollowModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Delegates to BaseModel only.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
