/*
 * Provides anchor lists and a translation map for a fragment. loadAnchors picks one of two
 * AnchorApi endpoints by type and passes page and mediaType through, and loadTranslations fetches
 * a Map<String, String> for the given lan value. Nothing is cached: each call goes straight to
 * Retrofit.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.AnchorListModel;
import com.valtabex.android.main.mvp.model.api.AnchorApi;
import com.valtabex.android.main.mvp.model.entity.Anchors;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * ================================================
 * 主播列表模型
 * 提供热门，新人和翻译资源的数据
 * ================================================
 */

@FragmentScope

public class LangAnchorsModel extends BaseModel implements AnchorListModel {
    @Override
    public Observable<BaseResponse<List<Anchors>>> loadAnchors(int page, int type, int mediaType) {

        // Any nonzero type, for example 1 or 2, takes the first branch; only 0 reaches the second.
        if (type!=0){
            //新人
            return mRepositoryManager.obtainRetrofitService(AnchorApi.class).getNewAnchors(page,mediaType);

        }else {
            //热门
            return mRepositoryManager.obtainRetrofitService(AnchorApi.class).getHotAnchors(page,mediaType);

        }

    }

    /**
     * lan is forwarded unchanged, and there is no local fallback, so request errors reach the
     * subscriber.
     */
    @Override
    public Observable<BaseResponse<Map<String, String>>> loadTranslations(String lan) {
        return mRepositoryManager.obtainRetrofitService(AnchorApi.class)
                .getLanguages(lan);
    }

    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject

    public LangAnchorsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
