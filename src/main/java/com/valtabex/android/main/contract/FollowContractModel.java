/*
 * Declares the data calls for follow relations. There are paged reads of the follow and follower
 * lists, each taking a page number, a page size and a dataExists flag. There are also follow and
 * unfollow calls keyed by a user id string, each emitting a String response.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.FollowEntity;

import io.reactivex.Observable;

import java.util.List;

public interface FollowContractModel extends IModel {

    Observable<BaseResponse<List<FollowEntity>>> fetchFollowList(int pageNo, int pageSize, boolean dataExists);
    Observable<BaseResponse<String>> unfollowUser(String userId);
    Observable<BaseResponse<String>> followUser(String userId);

    Observable<BaseResponse<List<FollowEntity>>> fetchFollowerList(int pageNo, int pageSize, boolean dataExists);
}
