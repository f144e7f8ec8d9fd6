/*
 * Sends one request through the model's changePassword call with the given channel id. It then
 * shows the message that the response code maps to in the current activity. The request runs on an
 * io thread, is retried on failure and is tied to the view's lifecycle. errorHandler and
 * appManager must be non-null while a request is in flight, and onDestroy clears both.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.contract.PasswordModel;
import com.valtabex.android.main.contract.SplashView;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class NewUserAwardPresenter extends BasePresenter<PasswordModel, SplashView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public NewUserAwardPresenter(PasswordModel model, SplashView rootView) {
        super(model, rootView);
    }


    /**
     * The first subscribeOn(io) decides where changePassword runs; the later
     * subscribeOn(mainThread) only moves the doOnSubscribe log to the main thread.
     * RetryWithDelay(3, 2) resubscribes up to three times, two seconds apart, so a failing call is
     * tried four times before errorHandler gets the error. Every response, whatever its code, ends
     * in showMessage and nothing else.
     */
    public void requestAffAccept(String channelId) {
        mModel.changePassword(channelId).subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> Log.i(TAG, "requestAffAccept: retry"))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()-> Log.i(TAG, "requestAffAccept: done"))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<String> res) {
                        Log.i(TAG, "requestAffAccept: res:" + res.toString());
                        mRootView.showMessage(res.getMsgByCode(appManager.getCurrentActivity(), res.getCode()));
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the two references the response handling uses, after the base class has done
        // its own cleanup.
        this.errorHandler = null;
        this.appManager = null;
    }
}
