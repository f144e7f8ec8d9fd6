/*
 * Declares the network calls behind sign-in. Each provider sends its own request type and gets
 * back an Observable of the enveloped LoginRes.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.LoginFacebookReq;
import com.valtabex.android.main.mvp.model.entity.LoginGoogleReq;
import com.valtabex.android.main.mvp.model.entity.LoginRes;

import io.reactivex.Observable;

/**
 * Login model with one call per sign-in provider.
 */
public interface LoginContractModel extends IModel {
    /**
     * Both providers return the same LoginRes, so handling after login is shared.
     */
    Observable<BaseResponse<LoginRes>> loginWithFacebook(LoginFacebookReq req);
    /**
     * Google counterpart of loginWithFacebook, taking a LoginGoogleReq.
     */
    Observable<BaseResponse<LoginRes>> loginWithGoogle(LoginGoogleReq req);
}
