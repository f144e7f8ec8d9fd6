/*
 * Loads and edits a blocked-user list, running each model request on io with retries and lifecycle
 * binding and reporting back to the view on the main thread. loadBlacklist rewrites blockedList in
 * place and tells adapter to redraw, so both must be assigned before a successful response
 * arrives. refresh is just another load. Unblocking only dismisses the view's dialog on success
 * and does not reload the list.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.contract.BlockedListContractModel;
import com.valtabex.android.main.contract.VideoCallView;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.BlockedEntity;
import com.valtabex.android.main.mvp.ui.adapter.BlockedListAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class BlockedListPresenter extends BasePresenter<BlockedListContractModel, VideoCallView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    /**
     * This class never reassigns blockedList; it clears and refills it on each successful load.
     */
    List<BlockedEntity> blockedList;
    BlockedListAdapter adapter;

    public BlockedListPresenter(BlockedListContractModel model, VideoCallView rootView) {
        super(model, rootView);
    }

    public void refresh() {
        loadBlacklist();
    }

    /**
     * Sends the uid to unblockUser. Only code "0" dismisses the dialog, any other code is ignored
     * here, and a failure goes to errorHandler.
     */
    public void deleteBlacklist(int uid) {
        mModel.unblockUser(uid).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    Log.i(TAG, "requestDeleteBlacklist: retry");
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            Log.i(TAG, "requestDeleteBlacklist: done");
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))// 使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<String>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<String> res) {
                        Log.i(TAG, "requestDeleteBlacklist: res:" + res.toString());
                        if ("0".equals(res.getCode()))
                            mRootView.dismissDialog();
                    }

                });
    }

    /**
     * 获取黑名单
     */
    public void loadBlacklist() {
        // With no stored user_token the method returns before showing loading, so no request is
        // made and the list stays as it was.
        if (TextUtils.isEmpty(SPStaticUtils.getString("user_token"))) return;
        // Shown here before subscribing and hidden by onComplete or onError.
        mRootView.showLoading();
        mModel.loadBlockedUsers().subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .doOnSubscribe(disposable -> {
                    Log.i(TAG, "requestGetBlacklist: retry");
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            Log.i(TAG, "requestGetBlacklist: done");
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView))// 使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<BlockedEntity>>>(errorHandler) {

                    @Override
                    public void onNext(BaseResponse<List<BlockedEntity>> res) {
                        Log.i(TAG, "requestDeleteBlacklist: res:" + res.toString());
                        if ("0".equals(res.getCode())) {
                            List<BlockedEntity> list = res.getData();
                            // The list is cleared even when getData is null, so a "0" response
                            // with no data empties the displayed list.
                            blockedList.clear();
                            if (list != null)
                                blockedList.addAll(list);
                            adapter.notifyDataSetChanged();
                        }
                        // This check ignores the code: a null or empty payload resets the view
                        // even on a non-"0" response, which leaves the old list in place.
                        if (res.getData() == null || res.getData().isEmpty()){
                            mRootView.resetState();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mRootView != null)
                            mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError reports through errorHandler, then hideLoading undoes the
                        // showLoading above.
                        super.onError(t);
                        if (mRootView != null)
                            mRootView.hideLoading();
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onCreate() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only errorHandler is cleared; adapter and blockedList keep their references.
        this.errorHandler = null;
    }
}
