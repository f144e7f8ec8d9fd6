/*
 * Keeps the user's profile in step between the server and local SharedPreferences. uploadPortrait
 * sends an image file, and on a "0" reply it passes the returned src to updateProfile as the
 * "portrait" value. updateProfile sends a single key/value change to one of two model calls,
 * chosen by the stored user_type. Only after a "0" reply does saveProfileValue copy the value into
 * preferences. Results reach the screen through the view's showMessage, showLoginResult and
 * navigateHome.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.contract.FileUploadModel;
import com.valtabex.android.main.contract.LoginView;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.UploadFileReq;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import org.simple.eventbus.EventBus;

@ActivityScope
public class ProfilePresenter extends BasePresenter<FileUploadModel, LoginView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public ProfilePresenter(FileUploadModel model, LoginView rootView) {
        super(model, rootView);
    }

    /**
     * Maps a profile key to its preference key; keys other than the six listed are ignored because
     * the switch has no default. It is called only from the success branches of updateProfile, so
     * preferences change only after the server has accepted the value.
     */
    private void saveProfileValue(String key, String value) {
        switch (key) {
            case "nickname":
                SPStaticUtils.put("user_name", value);
                break;
            case "nationality":
                SPStaticUtils.put("user_nationality", value);
                break;
            case "greeting":
                SPStaticUtils.put("user_greeting", value);
                break;
            case "about_me":
                SPStaticUtils.put("user_about_me", value);
                break;
            case "birthday":
                SPStaticUtils.put("user_brithday", value);
                break;
            // The portrait is stored only when user_type is not 1 (a missing user_type reads as
            // 0). The "on_head_change" event is posted for every account, so its subscribers
            // always receive the new value.
            case "portrait":
                if (SPStaticUtils.getInt("user_type", 0) != 1) {
                    SPStaticUtils.put("user_portrait", value);
                }
                EventBus.getDefault().post(value, "on_head_change");
                break;
        }
    }

    /**
     * The upload runs on the io scheduler and is retried up to 3 times, 2 seconds apart, before
     * RxErrorHandler gets the error. The second subscribeOn only sets the thread for the
     * doOnSubscribe log. That log sits after retryWhen, so it fires once per call, not once per
     * retry. Results arrive on the main thread, and the stream ends with the view's lifecycle.
     */
    public void uploadPortrait(File localPortrait) {
        mModel.uploadFile(localPortrait)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> Log.i(TAG, "requestUploadFile: retry"))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> Log.i(TAG, "requestUploadFile: done"))
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UploadFileReq>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UploadFileReq> response) {
                        Log.i(TAG, "UploadFile: res:" + response.toString());
                        // A "0" code chains straight into updateProfile, so the portrait is saved
                        // and reported by that call's callbacks rather than here; any other code
                        // ends the flow with a failure result.
                        if ("0".equals(response.getCode())) {
                            updateProfile("portrait", response.getData().getSrc());
                        } else {
                            mRootView.showMessage(response.getMsgByCode(appManager.getCurrentActivity(), response.getCode()));
                            mRootView.showLoginResult(false, null);
                        }
                    }
                });
    }

    /**
     * Builds a one-entry request map; for example, key "greeting" with value "hello" becomes
     * {greeting=hello}. Both branches only assemble a cold observable and its subscriber, and
     * nothing is sent until the subscribe call at the end. The subscribers capture key and value,
     * so the success branch stores exactly what was sent.
     */
    public void updateProfile(String key, String value) {
        HashMap<String, Object> req = new HashMap<>();
        req.put(key, value);

        Observable<BaseResponse<String>> observable;
        ErrorHandleSubscriber<BaseResponse<String>> subscriber;

        // A user_type of 1 goes through the model's updateProfile; any other value, including an
        // absent one, goes through submitProfile. Both chains use the same threading, retry policy
        // and lifecycle binding.
        if (SPStaticUtils.getInt("user_type", 0) == 1) {
            observable = mModel.updateProfile(req)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> Log.i(TAG, "requestUploadFile: retry"))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> Log.i(TAG, "requestUploadFile: done"))
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
            subscriber = new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                @Override
                public void onNext(BaseResponse<String> response) {
                    Log.i(TAG, "UploadFile: res:" + response.toString());
                    if ("0".equals(response.getCode())) {
                        saveProfileValue(key, value);
                        // In this branch success is reported with the tag "portrait", whichever
                        // key was changed.
                        mRootView.showLoginResult(true, "portrait");
                    } else if ("300006".equals(response.getCode())) {
                        mRootView.showLoginResult(false, null);
                        mRootView.navigateHome();
                    } else {
                        mRootView.showMessage(response.getMsgByCode(appManager.getCurrentActivity(), response.getCode()));
                        mRootView.showLoginResult(false, null);
                    }
                }
            };
        } else {
            observable = mModel.submitProfile(req)
                    .subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(3, 2))
                    .doOnSubscribe(disposable -> Log.i(TAG, "requestUploadFile: retry"))
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> Log.i(TAG, "requestUploadFile: done"))
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView));
            subscriber = new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {
                @Override
                public void onNext(BaseResponse<String> response) {
                    Log.i(TAG, "UploadFile: res:" + response.toString());
                    if ("0".equals(response.getCode())) {
                        saveProfileValue(key, value);
                        // Here success carries an empty string rather than the "portrait" tag used
                        // in the user_type 1 branch.
                        mRootView.showLoginResult(true, "");
                    } else if ("300006".equals(response.getCode())) {
                        mRootView.showLoginResult(false, null);
                        mRootView.navigateHome();
                    } else {
                        mRootView.showMessage(response.getMsgByCode(appManager.getCurrentActivity(), response.getCode()));
                        mRootView.showLoginResult(false, null);
                    }
                }
            };
        }

        observable.subscribe(subscriber);
    }

    /**
     * Releases the error handler and app manager references after the base cleanup has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
    }
}
