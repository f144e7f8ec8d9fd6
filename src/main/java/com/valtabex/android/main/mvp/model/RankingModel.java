/*
 * Fetches two period-based rankings, a charm ranking and a top-giver ranking, each through
 * CharmingApi and then through an RxCache provider from CharmingCache. Both methods follow one
 * pattern: build a CharmingReq from the period, create the Retrofit Observable without subscribing
 * to it, and hand it to the cache provider keyed by that period. The upToRefresh flag decides
 * whether the cached entry for the period is evicted first. Callers receive a plain BaseResponse
 * because each cache Reply is unwrapped with getData.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.CharmingModel;
import com.valtabex.android.main.mvp.model.cache.CharmingCache;
import com.valtabex.android.main.mvp.model.api.CharmingApi;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.Charming;
import com.valtabex.android.main.mvp.model.entity.CharmingReq;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.List;

@FragmentScope
public class RankingModel extends BaseModel implements CharmingModel {
    Gson gson;
    Application application;

    public RankingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<Charming>>> loadCharmingUsers(final String period, final boolean upToRefresh) {

        // The period feeds both the request body and the cache key below, so results are stored
        // separately for each period.
        CharmingReq charmingReq = new CharmingReq(period);

        Observable<BaseResponse<List<Charming>>> rtpdata = mRepositoryManager
                .obtainRetrofitService(CharmingApi.class)
                .getCharmingRank(charmingReq);

        // Wrapping the unsubscribed Retrofit Observable in just and flatMap passes it to the cache
        // provider as its data source, so the network is used only when the provider subscribes to
        // it. With upToRefresh true, EvictDynamicKey drops the entry for this period first, so a
        // period such as "week" is fetched anew; with false, a stored "week" reply may be served
        // instead.
        return Observable.just(rtpdata)
                .flatMap(new Function<Observable<BaseResponse<List<Charming>>>, ObservableSource<BaseResponse<List<Charming>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<Charming>>> apply(Observable<BaseResponse<List<Charming>>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CharmingCache.class)
                                .loadCharmingRank(observable, new DynamicKey(period), new EvictDynamicKey(upToRefresh))
                                .map(new Function<io.rx_cache2.Reply<BaseResponse<List<Charming>>>, BaseResponse<List<Charming>>>() {
                                    @Override
                                    public BaseResponse<List<Charming>> apply(io.rx_cache2.Reply<BaseResponse<List<Charming>>> listReply) throws Exception {
                                        // Reply also carries cache metadata, but only the payload
                                        // is kept, so callers cannot tell a cached result from a
                                        // fresh one.
                                        return listReply.getData();
                                    }
                                });
                    }
                });
    }

    @Override
    public Observable<BaseResponse<List<Charming>>> loadCharmingRanking(final String period, final boolean upToRefresh) {

        CharmingReq charmingReq = new CharmingReq(period);
        // Same flow as loadCharmingUsers, except that the request goes to getTopGiverRank and is
        // cached through loadTopGiverRank, so the two rankings keep separate entries even for the
        // same period.
        Observable<BaseResponse<List<Charming>>> rtpdata = mRepositoryManager
                .obtainRetrofitService(CharmingApi.class)
                .getTopGiverRank(charmingReq);

        return Observable.just(rtpdata)
                .flatMap(new Function<Observable<BaseResponse<List<Charming>>>, ObservableSource<BaseResponse<List<Charming>>>>() {
                    @Override
                    public ObservableSource<BaseResponse<List<Charming>>> apply(Observable<BaseResponse<List<Charming>>> observable) throws Exception {
                        return mRepositoryManager.obtainCacheService(CharmingCache.class)
                                .loadTopGiverRank(observable, new DynamicKey(period), new EvictDynamicKey(upToRefresh))
                                .map(new Function<io.rx_cache2.Reply<BaseResponse<List<Charming>>>, BaseResponse<List<Charming>>>() {
                                    @Override
                                    public BaseResponse<List<Charming>> apply(io.rx_cache2.Reply<BaseResponse<List<Charming>>> listReply) throws Exception {
                                        return listReply.getData();
                                    }
                                });
                    }
                });
    }
}
