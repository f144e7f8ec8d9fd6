/*
 * Model for call history detail: it reads a user's last-active info from UserService and the video
 * history with one anchor from VideoService. Both calls go straight to Retrofit with no cache and
 * keep no state.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.LastActiveModel;
import com.valtabex.android.main.mvp.model.api.UserService;
import com.valtabex.android.main.mvp.model.api.VideoService;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.LastactiveEntity;
import com.valtabex.android.main.mvp.model.entity.VideoHistoryOneEntity;
import com.valtabex.android.main.mvp.model.entity.VideoHistoryOneReq;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * Model 层 实现
 * ================================================
 */
@ActivityScope
public class CallHistoryDetailModel extends BaseModel implements LastActiveModel {
    Gson gson;
    Application application;

    public CallHistoryDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Passes userId unchanged to UserService.getLastActive; each subscription makes its own
     * request.
     */
    @Override
    public Observable<BaseResponse<LastactiveEntity>> loadLastActive(int userId) {
        return mRepositoryManager.obtainRetrofitService(UserService.class).getLastActive(userId);
    }

    /**
     * The request is built empty and only its uid is set, so anchorId travels as the uid field.
     * For example, anchorId 42 is sent as uid 42.
     */
    @Override
    public Observable<BaseResponse<List<VideoHistoryOneEntity>>> loadVideoHistoryOne(int anchorId) {
        VideoHistoryOneReq request = new VideoHistoryOneReq();
        request.setUid(anchorId);

        return mRepositoryManager.obtainRetrofitService(VideoService.class).getVideoHistoryOne(request);
    }

    /**
     * Delegates cleanup to BaseModel; nothing else is held here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
