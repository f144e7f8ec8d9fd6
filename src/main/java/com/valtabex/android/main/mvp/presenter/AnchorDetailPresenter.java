/*
 * Presenter for one anchor's profile screen that runs model requests on the io scheduler and
 * pushes results to UserProfileView on the main thread. loadAnchorDetail merges three loads into
 * one view update with its own loading indicator. Each of the four single-request actions sends
 * one request, retries on failure, and turns the response code into a message or a loading-state
 * change. errorHandler and appManager are shared by all of them and are cleared in onDestroy.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.util.Log;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.contract.UserProfileModel;
import com.valtabex.android.main.contract.UserProfileView;
import com.valtabex.android.main.mvp.model.entity.AnchoDetailResponse;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.GiftResponse;
import com.valtabex.android.main.mvp.model.entity.PrivateVideo;
import com.valtabex.android.main.mvp.model.entity.UserInfo;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class AnchorDetailPresenter extends BasePresenter<UserProfileModel, UserProfileView> {
    /**
     * errorHandler receives the failures from every request, and appManager supplies the current
     * activity for the message lookup. Both are set to null in onDestroy.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;


    public AnchorDetailPresenter(UserProfileModel model, UserProfileView rootView) {
        super(model, rootView);
    }

    /**
     * Zip waits for all three requests and emits once. If any one fails, the whole result is
     * dropped. onError hides loading and reports the error.
     */
    public void loadAnchorDetail(int uid) {
        // Zip pairs the three streams item by item, so the result is built from the first emission
        // of each. If one stream completes without emitting, onNext never runs and onComplete only
        // hides loading.
        Observable.zip(mModel.loadUserInfo(uid),
                mModel.loadGifts(uid), mModel.loadPrivateVideos(uid),
                new Function3<BaseResponse<UserInfo>, BaseResponse<List<GiftResponse>>, BaseResponse<List<PrivateVideo>>, AnchoDetailResponse>() {
                    @Override
                    public AnchoDetailResponse apply(BaseResponse<UserInfo> userInfo, BaseResponse<List<GiftResponse>> gifts,
                                                     BaseResponse<List<PrivateVideo>> privateVideos) throws Exception {
                        // Any of the three getData results may be null; onNext checks each one, so
                        // a missing part only skips its view update.
                        return new AnchoDetailResponse(gifts.getData(), userInfo.getData(), privateVideos.getData());
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AnchoDetailResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering the Disposable lets the base presenter dispose this request,
                        // because this plain Observer is not bound to the view lifecycle the way
                        // the other calls are.
                        addDispose(d);
                        // showLoading runs with no null check, and hideLoading in onComplete or
                        // onError undoes it.
                        mRootView.showLoading();
                    }

                    @Override
                    public void onNext(AnchoDetailResponse anchoDetail) {
                        if (mRootView != null) {
                            if (anchoDetail.getUserInfo() != null) {
                                mRootView.showUserInfo(anchoDetail.getUserInfo());
                            }
                            if (anchoDetail.getRece_gifts() != null) {
                                mRootView.showGifts(anchoDetail.getRece_gifts());
                            }
                            if (anchoDetail.getPrivateVideos() != null) {
                                mRootView.showPrivateVideos(anchoDetail.getPrivateVideos());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                        // This reads the errorHandler field at the moment of failure, so it relies
                        // on the field still being set.
                        errorHandler.getHandlerFactory().handleError(e);
                    }

                    @Override
                    public void onComplete() {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }


    /**
     * 举报主播
     */
    public void prosecuteAnchor(int uid, String reason) {
        // Sends uid and reason through updateUserField. retryWhen resubscribes only the part above
        // it, so a request that keeps failing is tried four times in all (one try plus three
        // retries) before onError.
        mModel.updateUserField(uid, reason)
                .subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    // This log sits below retryWhen, so it runs once per subscription on the main
                    // thread, not on each retry. The network call still subscribes on io, because
                    // the subscribeOn nearest the source wins.
                    Log.i(TAG, "requestProsecute: retry");
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            // doFinally runs after completion, error or disposal, so this log marks the end in
            // every case.
            Log.i(TAG, "requestProsecute: done");
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))// 使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<String> res) {
                        Log.i(TAG, "requestConfirmFollow: res:" + res.toString());
                        // Every response code, success included, is shown as a message looked up
                        // from the code using the current activity.
                        mRootView.showMessage(res.getMsgByCode(appManager.getCurrentActivity(), res.getCode()));
                    }

                });
    }

    /**
     * Sends anchorId through requestCode with the same retry and threading chain. Only code "0"
     * turns the view's loading flag off; any other code shows its message.
     */
    public void cancelFollow(String anchorId) {
        mModel.requestCode(anchorId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    Log.i(TAG, "requestCancelFollow: retry");
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            Log.i(TAG, "requestCancelFollow: done");
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))// 使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<String> res) {
                        Log.i(TAG, "requestConfirmFollow: res:" + res.toString());
                        // The code is compared as a string, so a null code fails the check and
                        // falls to the message branch.
                        if ("0".equals(res.getCode())) {
                            mRootView.setLoading(false);
                        } else {
                            mRootView.showMessage(res.getMsgByCode(appManager.getCurrentActivity(), res.getCode()));
                        }
                    }

                });
    }

    /**
     * 拉黑主播
     */
    public void addBlacklist(int uid) {
        // Calls loadCoins with the uid and shows the message for whatever code comes back.
        mModel.loadCoins(uid).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    Log.i(TAG, "requestAddBlacklist: retry");
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            Log.i(TAG, "requestAddBlacklist: done");
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))// 使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<String> res) {
                        Log.i(TAG, "requestAddBlacklist: res:" + res.toString());
                        mRootView.showMessage(res.getMsgByCode(appManager.getCurrentActivity(), res.getCode()));
                    }

                });
    }


    /**
     * 关注主播
     */
    public void follow(String uid) {
        // Sends uid through verifyAccount. A "0" code sets the loading flag to true, the mirror of
        // cancelFollow, and any other code shows its message.
        mModel.verifyAccount(uid).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    Log.i(TAG, "requestConfirmFollow: retry");
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            Log.i(TAG, "requestConfirmFollow: done");
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))// 使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<String> res) {
                        Log.i(TAG, "requestConfirmFollow: res:" + res.toString());
                        if ("0".equals(res.getCode())) {
                            mRootView.setLoading(true);
                        } else {
                            mRootView.showMessage(res.getMsgByCode(appManager.getCurrentActivity(), res.getCode()));
                        }
                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy. ErrorHandleSubscriber instances already built keep the
        // handler given to their constructor.
        this.errorHandler = null;
        this.appManager = null;
    }
}
