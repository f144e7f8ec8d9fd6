/*
 * Drives an outgoing video-call screen by playing the device's default ringtone on loop and
 * running a 70-second timeout and a 2-second ticker. It wraps CallController invitation calls and
 * two model requests and reports each result to the view. The ringtone player is created once in
 * the constructor, and onDestroy releases it and disposes both timers. The playing flag is set
 * only by startRingtone and gates pausePlayback and resumePlayback.
 */
package com.valtabex.android.main.mvp.presenter;

import android.app.Application;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.valtabex.android.main.app.call.CallController;
import com.valtabex.android.main.app.call.CallStateManager;
import com.valtabex.android.main.contract.VideoPrepareModel;
import com.valtabex.android.main.contract.VideoPrepareView;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.VideoPrepareEntity;

import logging.core.Logger;

import io.agora.rtm.LocalInvitation;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class VideoInvitationPresenter extends BasePresenter<VideoPrepareModel, VideoPrepareView> {


    @Inject
    RxErrorHandler errorHandler;
    @Inject
    Application application;
    @Inject
    ImageLoader imageLoader;
    @Inject
    AppManager appManager;
    /**
     * Each field is assigned only when its start method runs, and onDestroy disposes whichever one
     * exists and is still live.
     */
    private Disposable timeoutTimer, timeoutDisposable = null;
    private boolean playing = false;
    private MediaPlayer ringtonePlayer;

    @Inject
    public VideoInvitationPresenter(VideoPrepareModel model, VideoPrepareView rootView) {
        super(model, rootView);
        // The ringtone is resolved against the top activity at construction. If no default
        // ringtone is set, or MediaPlayer.create fails and returns null, the player stays null and
        // each playback method skips it.
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(ActivityUtils.getTopActivity(), RingtoneManager.TYPE_RINGTONE);
        if (uri != null) {
            ringtonePlayer = MediaPlayer.create(ActivityUtils.getTopActivity(), uri);
        }

    }

    /**
     * Stops and frees the player. It is called only from onDestroy and the field keeps its
     * reference afterwards, so the player must not be used after this.
     */
    private void release() {
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
            ringtonePlayer.release();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        if (timeoutTimer != null && !timeoutTimer.isDisposed()) {
            timeoutTimer.dispose();
        }
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
        release();
    }

    /**
     * Fires once, 70 seconds after the call, on the main thread and emits 0. It ends the screen
     * through onFinish unless onDestroy disposed it first.
     */
    public void startTimeoutTimer() {
        //计时器超时时间
        timeoutDisposable = Observable.timer(70, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long along) throws Exception {
                LogUtils.eTag(TAG, "executeTimeoutTimer along:" + along);
                if (mRootView == null) {
                    return;
                }
                mRootView.onFinish();
            }
        });
    }

    /**
     * The first subscribeOn, io, decides where the request runs. Only a "0" reply reaches
     * showVideoPrepare. Errors left after RetryWithDelay(3, 2) go to the injected RxErrorHandler,
     * and bindToLifecycle drops results once the view's lifecycle ends.
     */
    public void requestVideoPrepare(final int uid) {
        mModel.prepareVideoCall(uid)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {})
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse<VideoPrepareEntity>>(errorHandler) {
                    @Override
                    public void onNext(BaseResponse<VideoPrepareEntity> value) {
                        if ("0".equals(value.getCode())) {
                            mRootView.showVideoPrepare(value.getData());
                        }
                    }
                });
    }

    /**
     * The Integer result picks the view state: 0 leads to showReconnecting and any other value to
     * showCallEnded.
     */
    public void cancelInvitation(LocalInvitation invitation) {
        CallController.getInstance().cancelLocalInvitation(invitation)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {

                    @Override
                    public void onNext(Integer integer) {
                        if (integer == 0) {
                            mRootView.showReconnecting();
                        } else {
                            mRootView.showCallEnded();
                        }
                    }
                });

    }

    /**
     * Sends the invitation only while CallStateManager reports idle; otherwise it returns without
     * touching the view. Any emitted value, whatever it is, leads to showConnecting.
     */
    public void sendInvitationResponse(String peerId, String response) {
        if (!CallStateManager.getInstance().isIdle()) {
            return;
        }
        CallController.getInstance().sendLocalInvitation(peerId, response)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ErrorHandleSubscriber<Integer>(errorHandler) {
                    @Override
                    public void onNext(Integer integer) {
                        mRootView.showConnecting();
                    }
                });
    }

    /**
     * Uses the same request chain as requestVideoPrepare. A "0" reply passes the count to
     * showRemainingCoins and any other code is handed to showError.
     */
    public void fetchCallCount() {
        mModel.loadUnreadCount()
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
                            mRootView.showRemainingCoins(value.getData());
                        } else {
                            mRootView.showError(value.getCode());
                        }
                    }
                });
    }

    /**
     * Acts only after startRingtone has set playing, so a pause before ringing began does nothing.
     */
    public void pausePlayback() {
        if (playing && ringtonePlayer != null) {
            ringtonePlayer.pause();
        }
    }

    /**
     * The same guard keeps a resume from starting the ringtone before startRingtone was called.
     */
    public void resumePlayback() {
        if (playing && ringtonePlayer != null) {
            ringtonePlayer.start();
        }
    }

    /**
     * playing is set before the null check, so pause and resume track the ringing state even
     * without a player. Looping keeps it ringing until it is paused or released.
     */
    public void startRingtone() {
        playing = true;
        if (ringtonePlayer != null) {
            ringtonePlayer.setLooping(true);
            ringtonePlayer.start();
        }
    }

    /**
     * Ticks start immediately and then come every 2 seconds, emitting 0, 1, 2 and so on. The view
     * gets the tick count, not seconds, so tick 3 arrives 6 seconds in. It runs until onDestroy
     * disposes it.
     */
    public void startIntervalTicker() {
        timeoutTimer = Observable.interval(0, 2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long elapsed) throws Exception {
                        Logger.debug("interval");
                        mRootView.showElapsedTime(elapsed);
                    }
                });
    }
}
