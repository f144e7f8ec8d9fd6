/*
 * Provides user-info and coin-count lookups, both through UserService, returned as Observables
 * that have not been subscribed. No state is kept, and the gson and application fields are not
 * read by any method here.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.UserCountModel;
import com.valtabex.android.main.mvp.model.api.UserService;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

@ActivityScope
public class VideoResponseModel extends BaseModel implements UserCountModel {
    Gson gson;
    Application application;

    public VideoResponseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseResponse<UserInfo>> loadUserInfo(int userId) {
        // The user id is passed straight to getUserInfo, the same request
        // VideoChatReceiverModel.loadUserInfo makes.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getUserInfo(userId);
    }

    @Override
    public Observable<BaseResponse<Integer>> loadCoinCount() {
        // Makes the same getMyCoin request as VideoInvitationModel.loadUnreadCount, so both return
        // the same Integer.
        return mRepositoryManager.obtainRetrofitService(UserService.class).getMyCoin();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
