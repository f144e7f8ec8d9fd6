/*
 * Fragment-scoped MVP model that satisfies FriendModel without adding any requests of its own: the
 * constructor passes the repository manager to BaseModel, and onDestroy only runs BaseModel's
 * teardown.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.FriendModel;

@FragmentScope
public class PhoneBindingVerifyModel extends BaseModel implements FriendModel {
    Gson gson;
    Application application;

    public PhoneBindingVerifyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
