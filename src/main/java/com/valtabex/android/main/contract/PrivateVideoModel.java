/*
 * Model contract that lists PrivateVideo items for a user id, deletes one video by its id, and
 * uploads a video File for a user; each call returns an Observable of BaseResponse.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface PrivateVideoModel extends IModel {
    Observable<BaseResponse<List<PrivateVideo>>> loadPrivateVideos(int userId);
    Observable<BaseResponse<String>> deletePrivateVideo(int privateVideoId);
    Observable<BaseResponse<String>> uploadPrivateVideo(int userId, File videoFile);
}
