/*
 * Model contract that, for a user id, fetches a LastactiveEntity and a list of
 * VideoHistoryOneEntity; each comes wrapped in BaseResponse and delivered as an Observable.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.LastactiveEntity;
import com.valtabex.android.main.mvp.model.entity.VideoHistoryOneEntity;

import io.reactivex.Observable;

import java.util.List;

public interface LastActiveModel extends IModel {
    Observable<BaseResponse<LastactiveEntity>> loadLastActive(int userId);
    Observable<BaseResponse<List<VideoHistoryOneEntity>>> loadVideoHistoryOne(int userId);

}
