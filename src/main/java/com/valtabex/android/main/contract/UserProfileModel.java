/*
 * Model contract for a profile. It loads UserInfo, updates a named field for a user id, requests a
 * code for a phone string, verifies an account with a code, and loads private videos, gifts and
 * coins. Every call returns an Observable of BaseResponse, and the private video and gift lists
 * have the same types as those from PrivateVideoModel and GiftModel.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;
import com.valtabex.android.main.mvp.model.entity.UserInfo;

import io.reactivex.Observable;

import java.util.List;

public interface UserProfileModel extends IModel {
    Observable<BaseResponse<UserInfo>> loadUserInfo(int userId);
    Observable<BaseResponse<String>> updateUserField(int userId, String name);
    Observable<BaseResponse<String>> requestCode(String phone);
    Observable<BaseResponse<String>> verifyAccount(String code);
    Observable<BaseResponse<List<PrivateVideo>>> loadPrivateVideos(int videoId);
    Observable<BaseResponse<List<GiftResponse>>> loadGifts(int giftId);
    Observable<BaseResponse<String>> loadCoins(int coins);
}
