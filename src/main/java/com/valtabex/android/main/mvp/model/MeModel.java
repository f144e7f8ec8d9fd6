/*
 * Loads data for the fragment showing the user's own account: the user's own info from UserApi and
 * affiliate data from AuthApi. Both are uncached Retrofit calls, so each load issues a new
 * request.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.MeContractModel;
import com.valtabex.android.main.mvp.model.api.AuthApi;
import com.valtabex.android.main.mvp.model.api.UserApi;
import com.valtabex.android.main.mvp.model.entity.AffRes;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.MeEntity;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * ================================================
 * 我模型
 * 提供我的信息的数据
 * ================================================
 */

@FragmentScope

public class MeModel extends BaseModel implements MeContractModel {

    @Override
    public Observable<BaseResponse<MeEntity>> loadMe() {

        // Takes no arguments; the server identifies whose info to return.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).getMyInfo();

    }

    @Override
    public Observable<BaseResponse<AffRes>> loadAffiliate() {
        // Calls sendAffiliate on AuthApi with no arguments and returns its AffRes unchanged.
        return mRepositoryManager.obtainRetrofitService(AuthApi.class).sendAffiliate();

    }

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject

    public MeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
