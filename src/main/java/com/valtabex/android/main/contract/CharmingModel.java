/*
 * Model contract that fetches lists of Charming for a city id, once as users and once as a
 * ranking; each call also takes a local flag and returns an Observable of BaseResponse.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.Charming;

import io.reactivex.Observable;

import java.util.List;

public interface CharmingModel extends IModel {

    Observable<BaseResponse<List<Charming>>> loadCharmingUsers(String cityId , boolean local);
    Observable<BaseResponse<List<Charming>>> loadCharmingRanking(String cityId , boolean local);
}
