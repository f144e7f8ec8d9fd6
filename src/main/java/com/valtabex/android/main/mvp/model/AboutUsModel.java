/*
 * Model that adds no data calls of its own: it hands the IRepositoryManager to BaseModel and
 * forwards onDestroy unchanged.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.ConsumptionModel;

/**
 * ================================================
 * Model 层 实现
 * ================================================
 */
@ActivityScope
public class AboutUsModel extends BaseModel implements ConsumptionModel {
    Gson gson;
    Application application;

    public AboutUsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Only delegates to BaseModel's cleanup; this class opens nothing extra that would need
     * releasing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
