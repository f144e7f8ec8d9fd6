/*
 * Model contract that loads UserInfo for a user id and a coin count as an Integer, both wrapped in
 * BaseResponse.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

public interface UserCountModel extends IModel {

    Observable<BaseResponse<UserInfo>> loadUserInfo(int userId);
    Observable<BaseResponse<Integer>> loadCoinCount();
}
