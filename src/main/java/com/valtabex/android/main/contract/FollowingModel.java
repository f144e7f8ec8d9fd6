/*
 * Model contract with one fetch that returns, for a user id, a list of Anchors wrapped in
 * BaseResponse.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.Anchors;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

public interface FollowingModel extends IModel {
    Observable<BaseResponse<List<Anchors>>> loadFollowing(int userId);
}
