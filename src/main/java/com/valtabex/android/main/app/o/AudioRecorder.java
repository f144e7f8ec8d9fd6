/*
 * Records microphone audio to one fixed AMR-NB file and plays audio files back, as a process-wide
 * singleton. startRecord configures a MediaRecorder and then starts two RxJava streams. One
 * samples the amplitude every 60 ms; the other counts down 60 seconds. Both deliver to the
 * RecordListener on the main thread. stopRecord, called by the caller or by the end of the
 * countdown, disposes both streams, stops and releases the recorder, then loads the file into the
 * shared MediaPlayer to report its duration.
 */
package com.valtabex.android.main.app.o;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.valtabex.android.main.app.utils.FilePathUtils;
import com.valtabex.android.main.mvp.ui.listener.RecordListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AudioRecorder implements
        MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {

    private final String tag = AudioRecorder.class.getName();
    private Disposable amplitudeDisposable, countdownDisposable;
    private RecordListener listener;
    private MediaRecorder recorder = null;
    private MediaPlayer player;
    /**
     * Built once when the singleton is created; each new recording writes to this same file.
     */
    private String filePath = FilePathUtils.getFilePath(Utils.getApp(),"valtabex.amr");
    private boolean recording = false;

    private AudioRecorder() {
        player = new MediaPlayer();
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnBufferingUpdateListener(this);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
    }

    /**
     * Resetting first returns the player to its idle state, so a new data source can be set
     * whatever state it was in. prepare is synchronous, and with autoPlay false the file is only
     * loaded so its duration can be read.
     */
    private void playFile(String mediaFile, boolean autoPlay) {
        if (TextUtils.isEmpty(mediaFile))
            return;

        try {
            player.reset();
            player.setDataSource(mediaFile);
            player.prepare();
            if (autoPlay) {
                player.start();
            }
        } catch (Exception e) {

        }
    }
    public static AudioRecorder getInstance() {
        return Holder.instance;
    }

    private void startCountDown() {
        // The interval ticks 0 to 59 one second apart, take(60) stops after the 60th tick, and the
        // map turns tick n into 60 - n. Values therefore run from 60 down to 1, and the stream
        // completes about 59 seconds in, which ends the recording with a report.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(60)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return 60 - aLong;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        LogUtils.eTag(tag, "startCountDown onSubscribe");
                        // Because the flag is set here, isRecording turns true only after the
                        // recorder has started without throwing.
                        countdownDisposable = d;
                        recording = true;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        LogUtils.eTag(tag, "startCountDown onNext aLong:" + aLong);
                        // Only the last ten values reach the listener; for example tick 50 gives
                        // 10 and tick 59 gives 1.
                        if (aLong <= 10 && listener != null) {
                            listener.onCountDown(aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        LogUtils.eTag(tag, "startCountDown onComplete");
                        stopRecord(false);
                    }
                });
    }

    private void startAmplitudePolling() {
        // getAmplitude runs on the interval's background scheduler, and only the result moves to
        // the main thread.
        Observable.interval(0, 60, TimeUnit.MILLISECONDS)
                .map(aLong -> getAmplitude())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Double>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        amplitudeDisposable = d;
                    }

                    @Override
                    public void onNext(Double amplitude) {
                        if (listener != null) {
                            listener.onAmplitudeChanged(amplitude);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void disposeCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    private void disposeAmplitude() {
        if (amplitudeDisposable != null && !amplitudeDisposable.isDisposed()) {
            amplitudeDisposable.dispose();
        }
    }

    /**
     * getMaxAmplitude gives the peak since the previous call, so each sample is that window's
     * peak. Dividing by 2700 scales it; for example 5400 becomes 2.0. With no recorder the result
     * is 0.
     */
    public double getAmplitude() {
        if (recorder != null)
            return (recorder.getMaxAmplitude() / 2700.0);
        else
            return 0;

    }

    public void setListener(RecordListener listener) {
        this.listener = listener;
    }

    public void playAudio(String mediaFile) {
        // Runs on a fresh thread because prepare blocks until the file is loaded.
        Single
                .create((SingleEmitter<Void> emitter) -> {
                    playFile(mediaFile, true);
                })
                .subscribeOn(Schedulers.newThread())
                .subscribe();
    }

    /**
     * With quit true, the recording stops without reporting to the listener. Returns false only
     * when stopping the recorder throws, and then the recorder is still released and cleared.
     */
    public boolean stopRecord(boolean quit) {
        // The flag is cleared and both streams are disposed before the recorder is touched, so no
        // more samples or ticks arrive for this recording.
        recording = false;
        disposeAmplitude();
        disposeCountdown();
        try {
            if (recorder != null) {
                recorder.setOnErrorListener(null);
                recorder.setOnInfoListener(null);
                recorder.setPreviewDisplay(null);
                recorder.stop();
                recorder.release();
                recorder = null;
            }else {
                // With no recorder, as on a second stop call, nothing is reported and true is
                // returned.
                return true;
            }

        } catch (Exception e) {
            if (recorder != null) {
                recorder.release();
                recorder = null;
            }
            return false;
        }
        // Loading the finished file lets player.getDuration give its length in milliseconds to
        // onRecordFinished.
        playFile(filePath, false);
        if (listener != null && !quit) {
            LogUtils.eTag(tag, "stopRecord fileNmae:" + filePath);
            listener.onRecordFinished(player.getDuration(), filePath);
        }
        return true;
    }

    public boolean isRecording() {
        return recording;
    }

    public void startRecord() {
        try {
            // MediaRecorder needs this order: source, output format, encoder, output file, then
            // prepare and start.
            recorder = new MediaRecorder();//new出MediaRecorder对象
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(filePath);
            //最后准备开始
            recorder.prepare();
            recorder.start();
            startAmplitudePolling();
            startCountDown();
        } catch (Exception e) {
            // On failure only a log entry is written; the streams are not started and the
            // recording flag is not set.
            LogUtils.eTag(tag, "startRecord e:" + e);
        }
    }

    public void stopPlaying() {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mPlayer, int percent) {
    }

    @Override
    public void onCompletion(MediaPlayer mPlayer) {
        if (listener != null) {
            listener.onCompletion(mPlayer);
        }
    }

    @Override
    public void onPrepared(MediaPlayer mPlayer) {
    }

    private static class Holder {
        /**
         * Created when the JVM first initializes Holder, on the first getInstance call, which
         * happens once.
         */
        private static AudioRecorder instance = new AudioRecorder();
    }

}
