/*
 * Pages through the anchor list for the view, one page per loadAnchors call. The pageIndex field
 * carries the position between calls: a refresh resets it to 1, and each delivered response moves
 * it forward by one. Requests run in the background with three retries two seconds apart. The
 * view's loading indicator is shown on subscribe and hidden on completion or error.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.contract.AnchorContractModel;
import com.valtabex.android.main.contract.AnchorContractView;
import com.valtabex.android.main.mvp.model.entity.Anchors;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class StatusAnchorsPresenter extends BasePresenter<AnchorContractModel, AnchorContractView> {

    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * The next page to request, counted from 1. It advances only in onNext, so a request that
     * still fails after its retries leaves it unchanged and the same page is requested again.
     */
    private int pageIndex = 1;


    @Inject
    public StatusAnchorsPresenter(AnchorContractModel model, AnchorContractView rootView) {
        super(model, rootView);
    }

    public void loadAnchors(boolean refresh, int pageSize) {
        if(SPStaticUtils.getInt("user_id") < 1)
            return ;
        if (refresh) {
            pageIndex = 1;

        }
        // Cancels any request still running before the next one starts, so two overlapping loads
        // cannot both advance pageIndex.
        unDispose();
        mModel.fetchAnchors(pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<List<Anchors>>>(this.errorHandler) {
                    @Override
                    public void onNext(BaseResponse<List<Anchors>> response) {
                        // Incremented for any answer, including one with a code other than "0".
                        // After a refresh loads page 1, the next plain call asks for page 2 even
                        // if page 1 was rejected.
                        pageIndex++;
                        if ("0".equals(response.getCode())) {
                            if (mRootView != null) {
                                mRootView.showAnchors(refresh, response.getData());
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The base handler reports the error through RxErrorHandler before the
                        // indicator is hidden.
                        super.onError(t);
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }

                    // Registering the disposable lets unDispose cancel this request on the next
                    // call.
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDispose(d);
                        mRootView.showLoading();
                    }
                });
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onCreate() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
