/*
 * Model contract that prepares a video call for a user id and returns a VideoPrepareEntity, and
 * loads an unread count as an Integer.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.VideoPrepareEntity;

import io.reactivex.Observable;

public interface VideoPrepareModel extends IModel {
    Observable<BaseResponse<VideoPrepareEntity>> prepareVideoCall(int userId);
    Observable<BaseResponse<Integer>> loadUnreadCount();
}
