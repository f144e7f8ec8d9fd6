/*
 * Activity-scoped model with no network methods; it hands the repository manager to BaseModel and
 * gets Gson and Application through field injection.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.AvatarModel;

import javax.inject.Inject;

@ActivityScope

public class MessageHistoryModel extends BaseModel implements AvatarModel {


    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject

    public MessageHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
