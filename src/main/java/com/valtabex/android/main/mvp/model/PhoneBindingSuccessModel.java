/*
 * Fragment-scoped MVP model that satisfies MessageModel without adding any requests of its own:
 * the constructor passes the repository manager to BaseModel, and onDestroy only runs BaseModel's
 * teardown.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.MessageModel;

@FragmentScope
public class PhoneBindingSuccessModel extends BaseModel implements MessageModel {
    Gson gson;
    Application application;

    public PhoneBindingSuccessModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
