/*
 * Sends a parameter map to one of two UserApi profile-update endpoints, choosing between them by
 * the user_type value stored in SharedPreferences.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.ReportModel;
import com.valtabex.android.main.mvp.model.api.UserApi;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.HashMap;

import javax.inject.Inject;

@ActivityScope

public class LanguageModel extends BaseModel implements ReportModel {
    @Override
    public Observable<BaseResponse<String>> submitReport(HashMap<String,Object>params) {
        // user_type is read with default 0, so a missing value takes the updateUserInfo branch;
        // only a stored 1 routes to updateUserProfile, and a stored 2 also goes to updateUserInfo.
        // The value is read on every call, so a change in preferences takes effect on the next
        // submit.
        if (SPStaticUtils.getInt("user_type",0)==1){
            return mRepositoryManager.obtainRetrofitService(UserApi.class).updateUserProfile(params);
        }else {
            return mRepositoryManager.obtainRetrofitService(UserApi.class).updateUserInfo(params);

        }
    }

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject

    public LanguageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
