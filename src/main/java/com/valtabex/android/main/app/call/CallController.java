/*
 * Drives call signalling through the RTM call manager and plays the local ring for an incoming
 * call. Each invitation action (send, accept, refuse, cancel) returns a cold Observable that sends
 * its request only when subscribed. The result reaches the subscriber as 0 or 1 through a callback
 * made for that action. Send and accept update the shared CallStateManager before subscription.
 * startRinging starts vibration, a looping ringtone and a 70-second timer, and stopRinging tears
 * all three down. When the timer fires it also resets call state and closes the video response
 * screen.
 */
package com.valtabex.android.main.app.call;

import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.VibrateUtils;
import com.valtabex.android.main.app.o.h.RtmManager;
import com.valtabex.android.main.mvp.ui.activity.VideoResponseActivity;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallManager;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class CallController {

    /**
     * The callbacks in this package read this tag so their log lines match the controller's, as
     * SendInvitationCallback does.
     */
    final String logTag = CallController.class.getName();

    /**
     * Replaced on each startRinging and released by stopRinging; it stays null when there is no
     * default ringtone URI or the player cannot be created.
     */
    private MediaPlayer ringtonePlayer;
    /**
     * Handle on the pending timeout, kept so stopRinging can cancel the timer before it fires.
     */
    private Disposable timeoutDisposable = null;

    /**
     * Lazy holder: class initialization builds the singleton once, on the first getInstance call.
     */
    private static class ControllerHolder {
        private static CallController instance = new CallController();
    }

    /**
     * Prepares a looping player for the default ringtone but does not start it; if any step yields
     * null, the player stays null.
     */
    private CallController() {
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(Utils.getApp(), RingtoneManager.TYPE_RINGTONE);
        if (uri != null) {
            ringtonePlayer = MediaPlayer.create(ActivityUtils.getTopActivity(), uri);
            if (ringtonePlayer != null) {
                ringtonePlayer.setLooping(true);
            }
        }
    }

    public static CallController getInstance() {
        return ControllerHolder.instance;
    }

    public Observable<Integer> refuseRemoteInvitation(RemoteInvitation remoteInvitation) {
        return Observable.create(emitter -> {
            RtmCallManager rtmCallManager = RtmManager.getInstance().getClient().getRtmCallManager();

            rtmCallManager.refuseRemoteInvitation(remoteInvitation, new RefuseInvitationCallback(this, emitter));
        });
    }

    public Observable<Integer> cancelLocalInvitation(LocalInvitation localInvitation) {
        return Observable.create(emitter -> {
            RtmCallManager rtmCallManager = RtmManager.getInstance().getClient().getRtmCallManager();

            rtmCallManager.cancelLocalInvitation(localInvitation, new CancelInvitationCallback(this, emitter));
        });
    }

    public Observable<Integer> acceptRemoteInvitation(RemoteInvitation remoteInvitation) {
        // State becomes in-call as soon as this method is called, before anyone subscribes;
        // AcceptInvitationCallback resets it if the accept fails.
        CallStateManager.getInstance().markInCall();

        return Observable.create(emitter -> {
            RtmCallManager rtmCallManager = RtmManager.getInstance().getClient().getRtmCallManager();
            rtmCallManager.acceptRemoteInvitation(remoteInvitation, new AcceptInvitationCallback(this, emitter));
        });
    }

    public Observable<Integer> sendLocalInvitation(String peerId, String content) {
        // Marked as inviting right away; SendInvitationCallback resets the state if sending fails.
        CallStateManager.getInstance().markInviting();
        return Observable.create(emitter -> {
            RtmManager rtmManager = RtmManager.getInstance();
            RtmCallManager rtmCallManager = rtmManager.getClient().getRtmCallManager();

            LocalInvitation localInvitation = rtmCallManager.createLocalInvitation(peerId);
            // The content string travels with the invitation to the peer.
            localInvitation.setContent(content);

            rtmCallManager.sendLocalInvitation(localInvitation, new SendInvitationCallback(this, emitter));
        });
    }

    // Ends an unanswered call after 70 seconds.
    public void startTimeout() {
        Observable.timer(70, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overwritten by each startTimeout call, so stopRinging can cancel only
                        // the timer started most recently.
                        timeoutDisposable = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        // Firing means the call went unanswered: state returns to idle, the
                        // response screen closes and ringing stops.
                        CallStateManager.getInstance().reset();
                        ActivityUtils.finishActivity(VideoResponseActivity.class);
                        stopRinging();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void stopRinging() {
        // Disposing the timer stops it from later resetting state or closing the screen after the
        // ring has already been stopped.
        if (timeoutDisposable != null && !timeoutDisposable.isDisposed()) {
            timeoutDisposable.dispose();
        }
        VibrateUtils.cancel();
        if (ringtonePlayer == null) {
            return;
        }
        // An IllegalStateException from a player in an unsuitable state is swallowed, so stopping
        // the ring stays best-effort.
        try {
            ringtonePlayer.stop();
            ringtonePlayer.release();
        } catch (IllegalStateException e) {

        }
    }

    public void startRinging() {
        // The timeout is armed first, so the ring ends after 70 seconds even if nobody answers.
        startTimeout();
        // Per Android's vibrate pattern, this waits 1500 ms, vibrates for 3000 ms, waits 1500 ms
        // and vibrates for 3000 ms; repeat index 0 loops from the start until VibrateUtils.cancel.
        VibrateUtils.vibrate(new long[]{1500, 3000, 1500, 3000}, 0);
        Uri uri = RingtoneManager.getActualDefaultRingtoneUri(Utils.getApp(), RingtoneManager.TYPE_RINGTONE);

        if (uri != null) {
            // A new player is created for each ring because stopRinging releases the previous one.
            ringtonePlayer = MediaPlayer.create(ActivityUtils.getTopActivity(), uri);
            if (ringtonePlayer == null) {
                return;
            }
            try {
                ringtonePlayer.setLooping(true);
                ringtonePlayer.start();
            } catch (IllegalStateException e) {
            }
        }

    }

}
