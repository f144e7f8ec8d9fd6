/*
 * Activity-scoped MVP model that satisfies BlockContractModel without adding any requests of its
 * own: the constructor hands the repository manager to BaseModel, and onDestroy simply defers to
 * BaseModel's teardown.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.BlockContractModel;

@ActivityScope
public class PhoneBindingModel extends BaseModel implements BlockContractModel {
    Gson gson;
    Application application;

    public PhoneBindingModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
