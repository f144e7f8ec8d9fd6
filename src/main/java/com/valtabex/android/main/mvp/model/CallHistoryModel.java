/*
 * FragmentScope model whose single data call forwards a caller-built PageReq to
 * VideoService.getVideoHistory and returns the list response, with no caching.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.VideoHistoryModel;
import com.valtabex.android.main.mvp.model.api.VideoService;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.PageReq;
import com.valtabex.android.main.mvp.model.entity.VideoHistoryEntity;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * Model 层 实现
 * ================================================
 */
@FragmentScope
public class CallHistoryModel extends BaseModel implements VideoHistoryModel {
    Gson gson;
    Application application;

    public CallHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The PageReq is passed through untouched, so page values come entirely from the caller; this
     * method adds no defaults or checks.
     */
    @Override
    public Observable<BaseResponse<List<VideoHistoryEntity>>> loadVideoHistory(PageReq pageReq) {
        return mRepositoryManager.obtainRetrofitService(VideoService.class).getVideoHistory(pageReq);
    }

    /**
     * Delegates cleanup to BaseModel; this class keeps no subscriptions.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
