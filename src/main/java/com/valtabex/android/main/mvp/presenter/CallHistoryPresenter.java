/*
 * Loads call history page by page for the id stored in shared preferences. Each record becomes a
 * display row with user details, a formatted start time and an mm:ss or hh:mm:ss duration.
 * loadCallHistory checks the stored id, cancels any request still running and resets the page on
 * pull-to-refresh. It then subscribes on IO with retries, main-thread delivery and lifecycle
 * binding. Successful responses go through showCallHistory, which advances the page only when rows
 * came back. The page counter and the stored disposable are the state carried between calls.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.app.utils.TimeUtils;
import com.valtabex.android.main.contract.VideoHistoryModel;
import com.valtabex.android.main.contract.CallHistoryView;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.CallHistoryEntity;
import com.valtabex.android.main.mvp.model.entity.PageReq;
import com.valtabex.android.main.mvp.model.entity.VideoHistoryEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@FragmentScope
public class CallHistoryPresenter extends BasePresenter<VideoHistoryModel, CallHistoryView> {
    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;

    /**
     * Next page index to request. It is 0 after a refresh and is incremented by showCallHistory
     * once per non-empty page, so an empty page is requested again on the next load-more.
     */
    private int page = 0;
    /**
     * Subscription of the latest request, kept so a new load can cancel one still in flight.
     */
    private Disposable disposable;


    @Inject
    public CallHistoryPresenter(VideoHistoryModel model, CallHistoryView view) {
        super(model, view);
    }

    /**
     * When the view is present it is called once either way. Null or empty data sends an empty
     * list with the same pullToRefresh flag.
     */
    private void showCallHistory(List<VideoHistoryEntity> videoHistoryEntityList, boolean pullToRefresh) {
        List<CallHistoryEntity> callHistoryEntityList = new ArrayList<>();
        if (videoHistoryEntityList != null && !videoHistoryEntityList.isEmpty()) {
            LogUtils.eTag(TAG, "videoHistoryEntityList size:" + videoHistoryEntityList.size());
            // Incremented before the rows are built: once page N has arrived, the next load-more
            // asks for N+1.
            page++;
            for (int i = 0; i < videoHistoryEntityList.size(); i++) {
                CallHistoryEntity entity = new CallHistoryEntity();
                entity.setPortrait(videoHistoryEntityList.get(i).getUser().getPortrait());
                entity.setNick_name(videoHistoryEntityList.get(i).getUser().getNick_name());
                entity.setId(videoHistoryEntityList.get(i).getUser().getId());
                entity.setOnline(videoHistoryEntityList.get(i).getUser().isIs_online());
                // Seconds become text here: 59 gives "00:59", and 3600 goes to the hour branch as
                // hour 1, minute 0, second 0, so "01:00:00".
                int historyDuring =videoHistoryEntityList.get(i).getVideo().getCall_duration();
                if (historyDuring < 3600) {
                    int minute = historyDuring / 60;
                    int second = historyDuring - (60 * minute);
                    StringBuilder sb = new StringBuilder();
                    if (minute > 9) {
                        sb.append(minute);
                    } else {
                        sb.append("0" + minute);
                    }
                    sb.append(":");
                    if (second > 9) {
                        sb.append(second);
                    } else {
                        sb.append("0" + second);
                    }
                    entity.setTimeDuring(sb.toString());
                } else {
                    int hour = historyDuring / 3600;
                    int minute = (historyDuring - (3600 * hour)) / 60;
                    int second = (historyDuring  - (3600 * hour)) - (60 * minute);
                    StringBuilder sb = new StringBuilder();
                    if (hour > 9) {
                        sb.append(hour);
                    } else {
                        sb.append("0" + hour );
                    }
                    sb.append(":");
                    if (minute > 9) {
                        sb.append(minute);
                    } else {
                        sb.append("0" + minute );
                    }
                    sb.append(":");
                    if (second > 9) {
                        sb.append(second);
                    } else {
                        sb.append("0" + second );
                    }
                    entity.setTimeDuring(sb.toString());

                }
                // Multiplying by 1000L promotes to long, so second values above about 2.1 million
                // don't overflow int before formatting.
                entity.setTime(TimeUtils.formatTime(videoHistoryEntityList.get(i).getVideo().getStart_time() * 1000L));
                entity.setVip(videoHistoryEntityList.get(i).getUser().isIs_vip());
                callHistoryEntityList.add(entity);
            }
            if (mRootView != null) {
                mRootView.showCallHistory(pullToRefresh, callHistoryEntityList);
            }
        } else {
            if (mRootView != null) {
                mRootView.showCallHistory(pullToRefresh, callHistoryEntityList);
            }
        }

    }

    /**
     * Precondition: a stored user_id of at least 1. Otherwise it only hides loading and sends no
     * request.
     */
    public void loadCallHistory( final boolean pullToRefresh) {
        if(SPStaticUtils.getInt("user_id") < 1) {
            mRootView.hideLoading();
            return;
        }
        // Cancels the previous request so only the latest one reaches the view. Because page moves
        // only on results, two quick load-more calls both ask for the same page.
        if(this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
        // A refresh restarts from page 0, while load-more keeps the current page.
        if (pullToRefresh) {
            page = 0;
        }
        mModel.loadVideoHistory(new PageReq(page)).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<List<VideoHistoryEntity>>>(this.errorHandler) {
            @Override
            public void onNext(BaseResponse<List<VideoHistoryEntity>> baseResponse) {
                String code = baseResponse.getCode();
                // Other codes are ignored: the page stays the same and onComplete still hides
                // loading.
                if ("0".equals(code)) {
                    List<VideoHistoryEntity> videoHistoryEntityList = baseResponse.getData();
                    showCallHistory(videoHistoryEntityList, pullToRefresh);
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
                super.onError(t);
                if (mRootView != null) {
                    mRootView.hideLoading();
                }
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // addDispose ties the request to the presenter's disposables, and the field lets
                // the next loadCallHistory cancel it.
                addDispose(disposable);
                CallHistoryPresenter.this.disposable = disposable;
                // Only a refresh shows loading, yet hideLoading runs on completion or error for
                // both kinds of load.
                if (mRootView != null && pullToRefresh) {
                    mRootView.showLoading();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
