/*
 * Activity-scoped model that defines no network calls of its own: it only passes the repository
 * manager to BaseModel and receives Gson and Application by field injection.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.CountryModel;

import javax.inject.Inject;

@ActivityScope

public class FeedBackModel extends BaseModel implements CountryModel {


    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject
    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Teardown is left entirely to BaseModel.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
