/*
 * Declares two parameterless reads, one returning MeEntity and one AffRes, each wrapped in a
 * BaseResponse inside an Observable.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.AffRes;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.MeEntity;

import io.reactivex.Observable;

/**
 * Model for the current user and affiliate data; neither call takes an id.
 */
public interface MeContractModel extends IModel {
    Observable<BaseResponse<MeEntity>> loadMe();
    Observable<BaseResponse<AffRes>> loadAffiliate();
}
