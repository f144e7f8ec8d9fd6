/*
 * Sends the content the user entered through the model's submitReport call and reacts to the
 * response code in onNext. The request runs on an io thread, is retried on failure and is bound to
 * the view's lifecycle. appManager is dereferenced to look up the message text for a non-zero
 * code, so it must be set while a request is pending. errorHandler is released in onDestroy.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.contract.ReportSubmitContractModel;
import com.valtabex.android.main.contract.RefreshContractView;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class PhoneBindingInputCodePresenter extends BasePresenter<ReportSubmitContractModel, RefreshContractView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PhoneBindingInputCodePresenter(ReportSubmitContractModel model, RefreshContractView rootView) {
        super(model, rootView);
    }

    /**
     * The first subscribeOn(io) decides where submitReport runs; the second
     * subscribeOn(mainThread) only places the doOnSubscribe log on the main thread.
     * RetryWithDelay(3, 2) allows three resubscriptions two seconds apart, so there are up to four
     * attempts in all before the error is passed on. The two log lines only mark the start and the
     * end of the request.
     */
    public void requestBindPhone(String content) {
        mModel.submitReport(content).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> Log.i(TAG, "requestBindPhone: retry"))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->Log.i(TAG, "requestBindPhone: done"))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> res) {
                        Log.i(TAG, "requestBindPhone: res:" + res.toString());
                        // Only code "0" counts as success and triggers refresh. Any other code (a
                        // wrong or expired code) shows the server's message, as the phone step does,
                        // while network errors go to errorHandler.
                        if ("0".equals(res.getCode())) {
                            mRootView.refresh();
                        } else {
                            mRootView.showMessage(res.getMsgByCode(appManager.getCurrentActivity(), res.getCode()));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only errorHandler is cleared after the base cleanup; appManager keeps its reference.
        this.errorHandler = null;
    }
}
