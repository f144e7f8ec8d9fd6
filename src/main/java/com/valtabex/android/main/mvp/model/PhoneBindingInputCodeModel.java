/*
 * Completes phone binding by posting the code the user entered to the bindPhone endpoint on
 * UserApi.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.ReportSubmitContractModel;
import com.valtabex.android.main.mvp.model.api.UserApi;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.BindPhoneReq;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * ================================================
 * {@link PhoneBindingInputCodeModel} MODEL层
 *
 * ================================================
 */

@FragmentScope

public class PhoneBindingInputCodeModel extends BaseModel implements ReportSubmitContractModel {
    @Override
    public Observable<BaseResponse<String>> submitReport(String code) {

        // The code string is wrapped as given; trimming or format checks are left to the caller,
        // and request failures reach the subscriber as errors.
        BindPhoneReq req = new BindPhoneReq(code);

        // Goes straight to Retrofit without caching, so each submit is a fresh bind attempt.
        return mRepositoryManager.obtainRetrofitService(UserApi.class).bindPhone(req);

    }

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject

    public PhoneBindingInputCodeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
