/*
 * Model contract for a feed: it fetches a list of FeedEntity by page number, page size and an
 * older flag, and it likes or unlikes a feed by its int id; each call returns an Observable of
 * BaseResponse.
 */
package com.valtabex.android.main.contract;

import com.jess.arms.mvp.IModel;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.FeedEntity;

import io.reactivex.Observable;

import java.util.List;

public interface FeedListModel extends IModel {
    Observable<BaseResponse<List<FeedEntity>>> loadFeed(int page, int pageSize, boolean older);
    Observable<BaseResponse<String>> likeFeed(int feedId);
    Observable<BaseResponse<String>> unlikeFeed(int feedId);
}
