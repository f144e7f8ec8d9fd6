/*
 * Fragment-scoped model that pages through followed anchors by handing the page and page size to
 * AnchorApi's getFollowingAnchors and returning its Observable as is.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.AnchorContractModel;
import com.valtabex.android.main.mvp.model.api.AnchorApi;
import com.valtabex.android.main.mvp.model.entity.Anchors;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;

@FragmentScope
public class StatusAnchorsModel extends BaseModel implements AnchorContractModel {

    Gson gson;
    Application application;

    public StatusAnchorsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public Observable<BaseResponse<List<Anchors>>> fetchAnchors(int page, int page_size) {
        // Both paging values are forwarded without checks and nothing is cached, so each call, for
        // example page 2 with page_size 20, becomes a fresh request.
        AnchorApi anchorApi = mRepositoryManager.obtainRetrofitService(AnchorApi.class);
        return anchorApi.getFollowingAnchors(page, page_size);
    }
}
