/*
 * Fragment-scoped model that defines no requests of its own; it only passes the repository manager
 * to BaseModel and gets Gson and Application through field injection.
 */
package com.valtabex.android.main.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.valtabex.android.main.contract.OrderContractModel;

import javax.inject.Inject;

@FragmentScope

public class PhoneBindingErrorModel extends BaseModel implements OrderContractModel {


    @Inject
    Gson gson;
    @Inject
    Application application;

    @Inject

    public PhoneBindingErrorModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
