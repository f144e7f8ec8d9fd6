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
import com.valtabex.android.main.contract.SearchModel;

/**
 * ================================================
 * Model 层 实现
 * ================================================
 */
@ActivityScope
public class AnchorsModel extends BaseModel implements SearchModel {
    Gson gson;
    Application application;

    public AnchorsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }


    /**
     * Only delegates to BaseModel's cleanup; nothing else is held here to release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
