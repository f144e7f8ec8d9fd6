/*
 * Loads pages of followed anchors for a grid fragment and keeps the next page number between
 * calls, so repeated non-refresh calls walk forward through the list. Each request runs on io with
 * retries, is bound to the view lifecycle, and hands its data to AnchorGridView on the main
 * thread.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.contract.AnchorGridView;
import com.valtabex.android.main.contract.FollowingModel;
import com.valtabex.android.main.mvp.model.entity.Anchors;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class AnchorHostPresenter extends BasePresenter<FollowingModel, AnchorGridView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    /**
     * The next page to request starts at 1, is reset to 1 by a refresh, and advances only after a
     * "0" response. For example, a refresh loads page 1 and leaves 2, so the next load-more asks
     * for page 2; a failed page is requested again.
     */
    private int page = 1;

    public AnchorHostPresenter(FollowingModel model, AnchorGridView rootView) {
        super(model, rootView);
    }

    public void loadAnchors(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        }
        mModel.loadFollowing(page).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)) // 遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView))// 使用 Rxlifecycle,使 Disposable 和 Activity 一起销毁
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Anchors>>>(errorHandler) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                        // Only a refresh shows the loading indicator, but onComplete and onError
                        // hide it for every load.
                        if (isRefresh)
                            mRootView.showLoading();
                    }

                    @Override
                    public void onNext(BaseResponse<List<Anchors>> response) {
                        if ("0".equals(response.getCode())) {
                            // page advances before the view is checked, so a success still moves
                            // the cursor even when the view is gone.
                            page++;
                            if (mRootView != null)
                                mRootView.showAnchors(isRefresh, response.getData());
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mRootView != null)
                            mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the failure to errorHandler before the loading
                        // indicator is hidden.
                        super.onError(t);
                        if (mRootView != null)
                            mRootView.hideLoading();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
