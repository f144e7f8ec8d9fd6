/*
 * Model contract that loads a list of VideoHistoryEntity, taking its paging as one PageReq object
 * rather than separate page and size ints.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.PageReq;
import com.valtabex.android.main.mvp.model.entity.VideoHistoryEntity;

import io.reactivex.Observable;

import java.util.List;

public interface VideoHistoryModel extends IModel {
    Observable<BaseResponse<List<VideoHistoryEntity>>> loadVideoHistory(PageReq pageReq);
}
