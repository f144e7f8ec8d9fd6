/*
 * Supplies two network calls for a video-invitation screen, each returning the Retrofit service's
 * Observable without subscribing to it. One reads a count through UserService.getMyCoin. The other
 * sends a prepare request for a call to a given account through VideoService. The injected gson
 * and application fields are not read here.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.VideoPrepareModel;
import com.valtabex.android.main.mvp.model.api.UserService;
import com.valtabex.android.main.mvp.model.api.VideoService;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.VideoPrepareEntity;
import com.valtabex.android.main.mvp.model.entity.VideoPrepareReq;

import io.reactivex.Observable;

@ActivityScope
public class VideoInvitationModel extends BaseModel implements VideoPrepareModel {
    Gson gson;
    Application application;

    public VideoInvitationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<Integer>> loadUnreadCount() {
        // The name says unread count, but the request made is getMyCoin, so the Integer returned
        // is whatever that endpoint reports.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getMyCoin();
    }
    /**
     * 准备通话接口
     */
    @Override
    public Observable<BaseResponse<VideoPrepareEntity>> prepareVideoCall(int accountId) {
        // The int argument is sent as called_user_account in a new VideoPrepareReq, and the reply
        // is a VideoPrepareEntity.
        VideoPrepareReq videoPrepareReq = new VideoPrepareReq();
        videoPrepareReq.setCalled_user_account(accountId);
        return mRepositoryManager.obtainRetrofitService(VideoService.class).prepareVideo(videoPrepareReq);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
