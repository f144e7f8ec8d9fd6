/*
 * Passes the given content to the model's submitFeedback call and asks the view to refresh when
 * the response code is "0". Any other code shows the message looked up for that code in the
 * current activity. Failures that outlast the retries go to errorHandler, not to onNext. The chain
 * runs on an io thread, delivers on the main thread and is bound to the view's lifecycle.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.contract.FeedbackContractModel;
import com.valtabex.android.main.contract.RefreshContractViewAlt;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class PhoneBindingInputPhonePresenter extends BasePresenter<FeedbackContractModel, RefreshContractViewAlt> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public PhoneBindingInputPhonePresenter(FeedbackContractModel model, RefreshContractViewAlt rootView) {
        super(model, rootView);
    }


    /**
     * The first subscribeOn(io) picks the thread for submitFeedback; the later
     * subscribeOn(mainThread) only affects where doOnSubscribe logs. RetryWithDelay(3, 2) gives up
     * to four attempts, two seconds apart, before errorHandler sees the error.
     */
    public void requestSendCode(String content) {
        mModel.submitFeedback(content).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> Log.i(TAG, "requestSendCode: retry"))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->Log.i(TAG, "requestSendCode: done"))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> res) {
                        Log.i(TAG, "requestSendCode: res:" + res.toString());
                        // Writing "0".equals rather than calling equals on the code sends a null
                        // code to the else branch instead of throwing.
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
        // Clears both references the response handling uses, once the base cleanup has run.
        this.errorHandler = null;
        this.appManager = null;
    }
}
