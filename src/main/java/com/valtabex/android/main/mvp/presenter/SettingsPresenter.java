/*
 * Signs the user out by deleting the Firebase instance ID on a background thread and then, once
 * that succeeds, clearing the locally stored user data. A loading indicator is shown while the
 * deletion runs.
 */
package com.valtabex.android.main.mvp.presenter;

import android.annotation.SuppressLint;
import android.app.Application;

import com.blankj.utilcode.util.ToastUtils;
import com.google.firebase.iid.FirebaseInstanceId;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.app.utils.AppCacheCleaner;
import com.valtabex.android.main.contract.ReportContractModel;
import com.valtabex.android.main.contract.ReportContractView;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

@ActivityScope
public class SettingsPresenter extends BasePresenter<ReportContractModel, ReportContractView> {


    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public SettingsPresenter(ReportContractModel model, ReportContractView rootView) {
        super(model, rootView);
    }

    @SuppressLint("CheckResult")
    public void logout() {
        // deleteInstanceId blocks while it does network work, so it runs on the io scheduler; any
        // exception it throws is passed by Single.create to onError.
        Single.create((SingleOnSubscribe<Boolean>) emitter -> {
            FirebaseInstanceId.getInstance().deleteInstanceId();
            emitter.onSuccess(true);
        })
                .subscribeOn(Schedulers.io())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (mRootView != null) {
                    mRootView.showLoading();
                }
            }

            @Override
            public void onSuccess(Boolean flag) {

                if (mRootView != null) {
                    mRootView.hideLoading();
                }

                // User data is cleared only after the instance ID has been deleted; if the
                // deletion fails, local data stays and only a toast is shown.
                AppCacheCleaner.clearUserData();
            }

            @Override
            public void onError(Throwable e) {
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
