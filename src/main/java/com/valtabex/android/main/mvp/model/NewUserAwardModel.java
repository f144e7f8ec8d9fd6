/*
 * Submits a single string to the AuthApi accept-affiliate endpoint, wrapped in an AffReq.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.PasswordModel;
import com.valtabex.android.main.mvp.model.api.AuthApi;
import com.valtabex.android.main.mvp.model.entity.AffReq;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import javax.inject.Inject;

@ActivityScope

public class NewUserAwardModel extends BaseModel implements PasswordModel {
    @Override
    public Observable<BaseResponse<String>> changePassword(String password) {
        // The argument named password becomes the AffReq payload and is posted to acceptAffiliate;
        // nothing here checks or changes it, so empty or null input is sent as given.
        AffReq req = new AffReq(password);
        return mRepositoryManager.obtainRetrofitService(AuthApi.class).acceptAffiliate(req);
    }

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject

    public NewUserAwardModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
