/*
 * Fragment-scoped MVP model that satisfies VideoModel without adding any requests: the constructor
 * passes the repository manager up to BaseModel, and onDestroy only runs BaseModel's own teardown.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.VideoModel;

@FragmentScope
public class PhoneBindingStartModel extends BaseModel implements VideoModel {
    Gson gson;
    Application application;

    public PhoneBindingStartModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
