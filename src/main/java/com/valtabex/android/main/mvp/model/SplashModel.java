/*
 * Activity-scoped MVP model that satisfies BalanceContractModel without adding any requests: the
 * constructor hands the repository manager to BaseModel, and onDestroy only runs BaseModel's
 * teardown.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.BalanceContractModel;

@ActivityScope
public class SplashModel extends BaseModel implements BalanceContractModel {

    Application application;
    Gson gson;

    public SplashModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
