/*
 * Starts phone binding by asking UserApi to send a binding code to the given phone number, wrapped
 * in a SendCodeReq.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.FeedbackContractModel;
import com.valtabex.android.main.mvp.model.api.UserApi;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.SendCodeReq;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * ================================================
 * {@link PhoneBindingInputPhoneModel} MODEL层
 *
 * ================================================
 */

@FragmentScope

public class PhoneBindingInputPhoneModel extends BaseModel implements FeedbackContractModel {


    @Override
    public Observable<BaseResponse<String>> submitFeedback(String phone) {

        // The phone string is passed as given. This is the step before PhoneBindingInputCodeModel
        // posts the received code through bindPhone, so a code exists only after this request
        // succeeds.
        SendCodeReq req = new SendCodeReq(phone);

        return mRepositoryManager.obtainRetrofitService(UserApi.class).sendBindCode(req);
    }


    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject

    public PhoneBindingInputPhoneModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
