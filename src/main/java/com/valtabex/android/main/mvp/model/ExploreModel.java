/*
 * Supplies feed data for a fragment-scoped presenter. The paged feed list goes through an RxCache
 * provider keyed by page and size, while like and unlike go straight to the Retrofit service with
 * no caching. Each network method builds its service through the repository manager held by
 * BaseModel and returns an Observable. Gson and Application arrive by field injection after the
 * constructor runs.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.FeedListModel;
import com.valtabex.android.main.mvp.model.cache.FeedCache;
import com.valtabex.android.main.mvp.model.api.FeedApi;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.FeedEntity;
import com.valtabex.android.main.mvp.model.entity.LikeFeedReq;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKeyGroup;
import io.rx_cache2.EvictDynamicKey;

import java.util.List;

import javax.inject.Inject;

/**
 * ================================================
 * 探索模型
 * 提供探索数据
 * ================================================
 */

@FragmentScope

public class ExploreModel extends BaseModel implements FeedListModel {
    @Override
    public Observable<BaseResponse<List<FeedEntity>>> loadFeed(int page, int size,boolean isPullRefresh) {
        // Observable.just wraps the Retrofit call as a value without subscribing to it, so flatMap
        // can hand that call to the cache provider, which either subscribes to it or serves stored
        // data. For page 2, size 20 and isPullRefresh true, the entry keyed by (2, 20) is evicted
        // first, so the network response is fetched and stored again.
        return Observable.just(mRepositoryManager.obtainRetrofitService(FeedApi.class)
                .getFeedList(page,size))
                .flatMap(new Function<Observable<BaseResponse<List<FeedEntity>>>, ObservableSource<BaseResponse<List<FeedEntity>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<FeedEntity>>> apply(@NonNull Observable<BaseResponse<List<FeedEntity>>> observable) throws Exception {
                        // The provider emits an RxCache Reply; mapping to getData strips that
                        // wrapper so callers receive the plain BaseResponse, and the reply's
                        // source information is dropped.
                        return mRepositoryManager.obtainCacheService(FeedCache.class)
                                .loadFeed(
                                        observable,
                                        new DynamicKeyGroup(page,size),
                                        new EvictDynamicKey(isPullRefresh))
                                .map(reply -> reply.getData());
                    }
                });
    }


    /**
     * Builds a LikeFeedReq from the feed id and posts it directly; nothing here writes the change
     * into the feed cache, so a cached page can still show the earlier state until it is reloaded
     * with isPullRefresh true.
     */
    @Override
    public Observable<BaseResponse<String>> likeFeed(int id) {
        LikeFeedReq req = new LikeFeedReq(id);
        return mRepositoryManager.obtainRetrofitService(FeedApi.class).likeFeed(req);
    }

    /**
     * Same request body type as likeFeed, sent to the unlike endpoint.
     */
    @Override
    public Observable<BaseResponse<String>> unlikeFeed(int id) {
        LikeFeedReq req = new LikeFeedReq(id);
        return mRepositoryManager.obtainRetrofitService(FeedApi.class).unlikeFeed(req);
    }

    /**
     * Field-injected after construction, so it is still null inside the constructor.
     */
    @Inject
    Gson gson;
    @Inject
    Application application;

    /**
     * Dagger builds the model through this constructor; BaseModel keeps the repository manager as
     * mRepositoryManager, which every loader above reads.
     */
    @Inject

    public ExploreModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Defers to BaseModel teardown only; this class releases no state of its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
