/*
 * Signs in through AuthApi with a Google or Facebook account and returns the server's LoginRes
 * inside a BaseResponse. The Google path unpacks its request into separate arguments, while the
 * Facebook path sends the request object whole. Neither path caches or stores the result here.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.LoginContractModel;
import com.valtabex.android.main.mvp.model.api.AuthApi;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.LoginFacebookReq;
import com.valtabex.android.main.mvp.model.entity.LoginGoogleReq;
import com.valtabex.android.main.mvp.model.entity.LoginRes;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * ================================================
 * 登录模型
 * 提供登录的数据
 * ================================================
 */

@ActivityScope

public class LoginModel extends BaseModel implements LoginContractModel {


    @Override
    public Observable<BaseResponse<LoginRes>> loginWithGoogle(LoginGoogleReq req) {
        // Only the four values read here (token, equip_id, equip_os, channel_id) are sent, in this
        // order; null values are passed on without checks.
        return mRepositoryManager.obtainRetrofitService(AuthApi.class)
                .loginGoogleCallback(req.getToken(),
                        req.getEquip_id(),
                        req.getEquip_os(),
                        req.getChannel_id());
    }

    @Override
    public Observable<BaseResponse<LoginRes>> loginWithFacebook(LoginFacebookReq req) {
        // The whole LoginFacebookReq goes to Retrofit, so the AuthApi declaration decides how it
        // is encoded.
        return mRepositoryManager.obtainRetrofitService(AuthApi.class)
                .loginFacebook(req);
    }


    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject

    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Teardown is left to BaseModel.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
