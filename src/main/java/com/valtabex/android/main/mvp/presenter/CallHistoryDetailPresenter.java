/*
 * Loads two things for one id: a list of call records and an offline duration. Each comes from its
 * own Rx request on the model. requestCallHistory runs on an IO thread, retries, delivers on the
 * main thread and is bound to the view's lifecycle. It turns each record into a row with a
 * formatted start time and an mm:ss or hh:mm:ss duration, then hands the whole list to the view.
 * requestOffDuration uses the same threading and passes one value straight through. Both ignore
 * responses whose code is not "0".
 */
package com.valtabex.android.main.mvp.presenter;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.app.utils.TimeUtils;
import com.valtabex.android.main.contract.LastActiveModel;
import com.valtabex.android.main.contract.CallHistoryListView;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.CallHistoryEntity;
import com.valtabex.android.main.mvp.model.entity.LastactiveEntity;
import com.valtabex.android.main.mvp.model.entity.VideoHistoryOneEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Activity-scoped, so the same instance serves everything injected inside one activity component.
 */
@ActivityScope
public class CallHistoryDetailPresenter extends BasePresenter<LastActiveModel, CallHistoryListView> {
    /**
     * Field-injected after construction, it handles failures for both requests' subscribers and is
     * cleared in onDestroy.
     */
    @Inject
    RxErrorHandler errorHandler;

    @Inject
    public CallHistoryDetailPresenter(LastActiveModel model, CallHistoryListView rootView) {
        super(model, rootView);
    }

    /**
     * Loading is shown at subscription and hidden on completion or error. When the code is "0" the
     * view always gets showCallHistory(true, ...), and a null data field just yields an empty
     * list.
     */
    public void requestCallHistory(int movieId) {
        // Work runs on Schedulers.io with up to 3 retries 2 seconds apart, and results arrive on
        // the main thread. RxLifecycleUtils ends the stream when the view's lifecycle does.
        mModel.loadVideoHistoryOne(movieId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<List<VideoHistoryOneEntity>>>(this.errorHandler) {
            @Override
            public void onNext(BaseResponse<List<VideoHistoryOneEntity>> baseResponse) {
                String code = baseResponse.getCode();
                // Any other code produces no view update, though onComplete still hides loading.
                if ("0".equals(code)) {
                    List<CallHistoryEntity> callHistoryEntityList = new ArrayList();
                    List<VideoHistoryOneEntity> videoHistoryOneEntityList = baseResponse.getData();
                    if (videoHistoryOneEntityList != null) {
                        for (int i = 0; i < videoHistoryOneEntityList.size(); i++) {
                            CallHistoryEntity callHistoryEntity = new CallHistoryEntity();
                            VideoHistoryOneEntity videoHistoryOneEntity = videoHistoryOneEntityList.get(i);
                            // Start time comes in seconds and is scaled to millis, as in
                            // CallHistoryPresenter.
                            callHistoryEntity.setTime(TimeUtils.formatTime(videoHistoryOneEntity.getStart_time() * 1000L));
                            // Duration arrives in whole seconds. Under an hour it becomes mm:ss,
                            // e.g. 125 gives minute 2 and second 125-120=5, so "02:05".
                            int historyDuring = videoHistoryOneEntity.getCall_duration();
                            if (historyDuring < 3600) {
                                int minute = historyDuring / 60;
                                int second = historyDuring - (60 * minute);
                                StringBuilder sb = new StringBuilder();
                                // Values below 10 get a leading zero so each field shows two
                                // digits; in this branch minutes never exceed 59.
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
                                callHistoryEntity.setTimeDuring(sb.toString());
                            } else {
                                // From one hour up, 3725 gives hour 1, minute (3725-3600)/60=2 and
                                // second 125-120=5, so "01:02:05". Hours above 99 simply print
                                // more digits.
                                int hour = historyDuring / 3600;
                                int minute = (historyDuring - (3600 * hour)) / 60;
                                int second = (historyDuring - (3600 * hour)) - (60 * minute);
                                StringBuilder sb = new StringBuilder();
                                if (hour > 9) {
                                    sb.append(hour);
                                } else {
                                    sb.append("0" + hour);
                                }
                                sb.append(":");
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
                                callHistoryEntity.setTimeDuring(sb.toString());
                            }
                            callHistoryEntityList.add(callHistoryEntity);
                        }
                    }
                    // The view may already be gone when the asynchronous result lands.
                    if (mRootView != null) {
                        mRootView.showCallHistory(true, callHistoryEntityList);
                    }
                }
            }

            @Override
            public void onComplete() {
                // Loading is hidden on completion and on error.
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
                // Runs at subscription, before the request goes out, so loading appears at once.
                mRootView.showLoading();
            }
        });
    }

    /**
     * Fetches the offline duration for the same id. It shows no loading and adds no completion or
     * error hooks beyond the error handler's subscriber.
     */
    public void requestOffDuration(int movieId) {
        mModel.loadLastActive(movieId).subscribeOn(Schedulers.io()).retryWhen(new RetryWithDelay(3, 2)).doOnSubscribe(disposable -> {

        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {

        }).compose(RxLifecycleUtils.bindToLifecycle(this.mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse<LastactiveEntity>>(this.errorHandler) {
            @Override
            public void onNext(BaseResponse<LastactiveEntity> baseResponse) {
                String code = baseResponse.getCode();
                if ("0".equals(code)) {
                    LastactiveEntity lastactiveEntity = baseResponse.getData();
                    // The value is passed on as received; any formatting is left to the view.
                    mRootView.showDuration(lastactiveEntity.getOff_durition());
                }
            }
        });
    }

    /**
     * Base cleanup runs first, then the error handler reference is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }
}
