/*
 * Supplies the network calls behind the gift contract for a video-call receiving screen. Each
 * method builds a request body where needed, gets the matching Retrofit service (GiftApi,
 * UserService, PaymentApi or VideoService) from the repository manager, and returns that service's
 * Observable without subscribing. Subscribing and threading are left to the caller. No state is
 * kept between calls. The class is activity-scoped, so one instance lives in each activity
 * component.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.GiftContract;
import com.valtabex.android.main.mvp.model.api.GiftApi;
import com.valtabex.android.main.mvp.model.api.PaymentApi;
import com.valtabex.android.main.mvp.model.api.UserService;
import com.valtabex.android.main.mvp.model.api.VideoService;
import com.valtabex.android.main.mvp.model.entity.AcknowledgePurchaseEntity;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;
import com.valtabex.android.main.mvp.model.entity.GiftGiveReq;
import com.valtabex.android.main.mvp.model.entity.MyCoinEntity;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.HeartBeatEntity;
import com.valtabex.android.main.mvp.model.entity.HeartbeatReq;
import com.valtabex.android.main.mvp.model.entity.Product;
import com.valtabex.android.main.mvp.model.entity.UserInfo;
import com.valtabex.android.main.mvp.model.entity.VideoEndReq;
import com.valtabex.android.main.mvp.model.entity.VideoStartReq;

import io.reactivex.Observable;

import java.util.List;

@ActivityScope
public class VideoChatReceiverModel extends BaseModel implements GiftContract.GiftModel {
    /**
     * These two fields are package-private so same-package code can assign them after
     * construction; none of this class's methods reads them.
     */
    Gson gson;
    Application application;

    public VideoChatReceiverModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<List<GiftResponse>>> loadGifts() {
        // Takes no arguments and requests the whole gift list in one call.
        return mRepositoryManager.obtainRetrofitService(GiftApi.class).getAllGifts();
    }

    @Override
    public Observable<BaseResponse<UserInfo>> loadUserInfo(int userId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(userId);
    }

    @Override
    public Observable<BaseResponse<MyCoinEntity>> sendGift(int calledUserId, int giftId) {
        // A fresh GiftGiveReq is built on every call, holding the recipient's user id and the gift
        // id; the reply carries a MyCoinEntity.
        GiftGiveReq giftGiveReq = new GiftGiveReq();
        giftGiveReq.setTo_uid(calledUserId);
        giftGiveReq.setGift_id(giftId);
        return mRepositoryManager.obtainRetrofitService(GiftApi.class).giveGift(giftGiveReq);
    }

    @Override
    public Observable<BaseResponse<ConsumeRes>> consumePurchase(AcknowledgePurchaseEntity purchaseEntity) {
        // The purchase entity is passed through to PaymentApi.consumePurchase as given, with no
        // checks here.
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).consumePurchase(purchaseEntity);
    }

    @Override
    public Observable<BaseResponse<List<Product>>> loadProducts(boolean tmp, int type) {
        return mRepositoryManager.obtainRetrofitService(PaymentApi.class).getProducts(type);
    }

    @Override
    public Observable<BaseResponse<HeartBeatEntity>> sendHeartbeat(int videoId) {
        // Each heartbeat builds a new HeartbeatReq holding only the video id; the reply type is
        // the same HeartBeatEntity that the start request returns.
        HeartbeatReq heartbeatReq = new HeartbeatReq();
        heartbeatReq.setVideo_id(videoId);
        return mRepositoryManager.obtainRetrofitService(VideoService.class).sendHeartbeat(heartbeatReq);
    }

    /**
     * 结束视频通话
     */
    @Override
    public Observable<BaseResponse<String>> loadRoomInfo(int videoId) {
        // The request built here goes to VideoService.endVideo and not to any room lookup, so a
        // caller of loadRoomInfo is ending the call; the reply body is a String.
        VideoEndReq endReq = new VideoEndReq();
        endReq.setVideo_id(videoId);
        return mRepositoryManager.obtainRetrofitService(VideoService.class).endVideo(endReq);
    }

    /**
     * 开始视频通话
     */
    @Override
    public Observable<BaseResponse<HeartBeatEntity>> loadLiveStatus(int videoId) {
        // Wraps the video id in a VideoStartReq for VideoService.startVideo and returns a
        // HeartBeatEntity, the same reply type as sendHeartbeat.
        VideoStartReq startReq = new VideoStartReq();
        startReq.setVideo_id(videoId);
        return mRepositoryManager.obtainRetrofitService(VideoService.class).startVideo(startReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
