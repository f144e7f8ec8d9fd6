/*
 * FragmentScope model with one data call that loads anchors from AnchorApi.getHotAudienceAnchors.
 * Only the type comes from the caller; the other two arguments are fixed.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.FollowingModel;
import com.valtabex.android.main.mvp.model.api.AnchorApi;
import com.valtabex.android.main.mvp.model.entity.Anchors;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

/**
 * ================================================
 * Model 层 实现
 * ================================================
 */
@FragmentScope
public class AnchorHostModel extends BaseModel implements FollowingModel {
    Gson gson;
    Application application;

    public AnchorHostModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * The fixed 20 and 1 mean repeated calls with one type send identical arguments. For example,
     * loadFollowing(3) always requests (3, 20, 1), so the caller cannot choose a different slice.
     */
    @Override
    public Observable<BaseResponse<List<Anchors>>> loadFollowing(int type) {
        return mRepositoryManager.obtainRetrofitService(AnchorApi.class).getHotAudienceAnchors(type, 20, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
