/*
 * The countdown and amplitude come as boxed values, so an implementation must allow for null. The
 * finished recording arrives as its length in milliseconds and its file path.
 */
package com.valtabex.android.main.mvp.ui.listener;

import android.media.MediaPlayer;

/**
 * Told about a voice recording in progress and its playback: the seconds left, the loudness,
 * the finished file, and the end of playing it.
 */
public interface RecordListener {
    void onCountDown(Long secondsLeft);

    void onAmplitudeChanged(Double amplitude);

    void onRecordFinished(int durationMs, String path);

    void onCompletion(MediaPlayer player);
}
