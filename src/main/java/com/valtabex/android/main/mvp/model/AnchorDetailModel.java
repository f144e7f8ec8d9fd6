/*
 * Data layer for the UserProfileModel contract. Each data method builds a request entity where one
 * is needed and returns an Observable from a Retrofit service obtained through the repository
 * manager. User info, received gifts and private videos are read, while follow actions, a
 * prosecute report and a blacklist addition are sent. Only private videos pass through an RxCache
 * provider, keyed by type. No state is kept between calls.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.UserProfileModel;
import com.valtabex.android.main.mvp.model.cache.PrivateVideoCache;
import com.valtabex.android.main.mvp.model.api.GiftApi;
import com.valtabex.android.main.mvp.model.api.PrivateVideoApi;
import com.valtabex.android.main.mvp.model.api.ProsecuteApi;
import com.valtabex.android.main.mvp.model.api.SocialApi;
import com.valtabex.android.main.mvp.model.api.UserService;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.BlackListReq;
import com.valtabex.android.main.mvp.model.entity.FollowReq;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;
import com.valtabex.android.main.mvp.model.entity.ProsecuteReq;
import com.valtabex.android.main.mvp.model.entity.UserInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.rx_cache2.DynamicKey;
import io.rx_cache2.EvictDynamicKey;

import java.util.List;

/**
 * ================================================
 * Model 层 实现
 * ================================================
 */
@ActivityScope
public class AnchorDetailModel extends BaseModel implements UserProfileModel {
    Gson gson;
    Application application;

    public AnchorDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Passes the user id straight to UserService.getUserInfo with no cache, so each subscription
     * to the returned Observable makes its own request.
     */
    @Override
    public Observable<BaseResponse<UserInfo>> loadUserInfo(int userId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(userId);
    }

    /**
     * Wraps the account string as the FollowReq payload and sends it to SocialApi.cancelFollow, so
     * the result here is the cancel-follow response.
     */
    @Override
    public Observable<BaseResponse<String>> requestCode(String account) {
        FollowReq request = new FollowReq(account);
        return mRepositoryManager.obtainRetrofitService(SocialApi.class).cancelFollow(request);
    }

    /**
     * Same shape as requestCode, but the FollowReq built from code goes to
     * SocialApi.confirmFollow.
     */
    @Override
    public Observable<BaseResponse<String>> verifyAccount(String code) {
        FollowReq request = new FollowReq(code);
        return mRepositoryManager.obtainRetrofitService(SocialApi.class).confirmFollow(request);
    }

    /**
     * Builds a ProsecuteReq from type and reason and submits it through
     * ProsecuteApi.submitProsecute; the String payload is whatever that call returns.
     */
    @Override
    public Observable<BaseResponse<String>> updateUserField(int type, String reason) {
        ProsecuteReq request = new ProsecuteReq(type, reason);
        return mRepositoryManager.obtainRetrofitService(ProsecuteApi.class).submitProsecute(request);
    }

    @Override
    public Observable<BaseResponse<List<PrivateVideo>>> loadPrivateVideos(int type) {
        // Observable.just wraps the not-yet-subscribed Retrofit Observable, so flatMap can hand it
        // to the cache provider as the loader instead of subscribing to it here.
        return Observable.just(mRepositoryManager.obtainRetrofitService(PrivateVideoApi.class).getUserPrivateVideos(type))
                .flatMap(new Function<Observable<BaseResponse<List<PrivateVideo>>>, ObservableSource<BaseResponse<List<PrivateVideo>>>>() {

                    @Override
                    public ObservableSource<BaseResponse<List<PrivateVideo>>> apply(@NonNull Observable<BaseResponse<List<PrivateVideo>>> BaseResponseObservable) throws Exception {
                        // DynamicKey(type) stores each type apart, so type 1 and type 2 never
                        // share an entry. EvictDynamicKey(true) drops that key's entry before
                        // loading, so the network request runs each time and refreshes it. getData
                        // unwraps RxCache's Reply back to the BaseResponse the contract returns.
                        return mRepositoryManager.obtainCacheService(PrivateVideoCache.class).loadPrivateVideo(
                                BaseResponseObservable,
                                new DynamicKey(type),
                                new EvictDynamicKey(true)
                        ).map(privateVideoReply -> privateVideoReply.getData());
                    }
                });
    }

    /**
     * Passes activityId unchanged to GiftApi.getReceivedGifts and returns its gift list response.
     */
    @Override
    public Observable<BaseResponse<List<GiftResponse>>> loadGifts(int activityId) {
        return mRepositoryManager.obtainRetrofitService(GiftApi.class).getReceivedGifts(activityId);
    }

    /**
     * Wraps userId in a BlackListReq and posts it to SocialApi.addBlacklist; the String result
     * comes from that blacklist call.
     */
    @Override
    public Observable<BaseResponse<String>> loadCoins(int userId) {
        BlackListReq request = new BlackListReq(userId);
        return mRepositoryManager.obtainRetrofitService(SocialApi.class).addBlacklist(request);
    }

    /**
     * Delegates cleanup to BaseModel; this class holds no subscriptions of its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
