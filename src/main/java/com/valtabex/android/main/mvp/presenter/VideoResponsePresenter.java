/*
 * Backs an incoming-invitation screen by loading a count and a user's details from the model and
 * by accepting or refusing a remote invitation through CallController. Each result is mapped to a
 * view call. Model requests run on the io scheduler with RetryWithDelay(3, 2), and every chain
 * reports on the main thread and is bound to the view's lifecycle. Errors go to the injected
 * RxErrorHandler, and the presenter opts into the event bus through useEventBus.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.app.call.CallController;
import com.valtabex.android.main.contract.UserCountModel;
import com.valtabex.android.main.contract.UserInfoView;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.UserInfo;

import io.agora.rtm.RemoteInvitation;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class VideoResponsePresenter extends BasePresenter<UserCountModel, UserInfoView> {


    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    @Inject
    public VideoResponsePresenter(UserCountModel model, UserInfoView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * A "0" reply passes the count to showCoins, and any other reply passes its code to showError.
     */
    public void fetchPendingCount() {
        mModel.loadCoinCount()
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<Integer>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<Integer> value) {
                        if ("0".equals(value.getCode())) {
                            mRootView.showCoins(value.getData());
                        } else {
                            mRootView.showError(value.getCode());
                        }

                    }
                });
    }

    /**
     * Only a "0" reply reaches showUserInfo; other codes are dropped without any view feedback.
     */
    public void fetchUserInfo(int uid) {
        mModel.loadUserInfo(uid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<UserInfo>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<UserInfo> value) {
                        if ("0".equals(value.getCode())) {
                            mRootView.showUserInfo(value.getData());
                        }
                    }
                });

    }

    /**
     * The Integer result decides the view call: 0 leads to showAvatarUploaded and any other value
     * to showEmptyState.
     */
    public void acceptInvitation(RemoteInvitation invitation) {
        CallController.getInstance().acceptRemoteInvitation(invitation)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {

                    @Override
                    public void onNext(Integer integer) {
                        if (integer == 0) {
                            mRootView.showAvatarUploaded();
                        } else {
                            mRootView.showEmptyState();
                        }
                    }
                });
    }

    public void rejectInvitation(RemoteInvitation invitation) {
        // The response is set to "0" before refusing, so the refusal carries that value back to
        // the inviter. The result then maps 0 to onSaveSuccess and anything else to hideKeyboard.
        invitation.setResponse("0");
        CallController.getInstance().refuseRemoteInvitation(invitation)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {

                    @Override
                    public void onNext(Integer integer) {
                        if (integer == 0) {
                            mRootView.onSaveSuccess();
                        } else {
                            mRootView.hideKeyboard();
                        }
                    }
                });

    }

}
