/*
 * Activity-scoped model with no network methods; it gives the repository manager to BaseModel and
 * receives Gson and Application by field injection.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.GiftContractModel;

import javax.inject.Inject;

@ActivityScope

public class OfficialModel extends BaseModel implements GiftContractModel {


    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject

    public OfficialModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
