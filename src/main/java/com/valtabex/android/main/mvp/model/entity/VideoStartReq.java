/*
 * Starts with video_id 0 until setVideo_id is called, since no constructor takes it.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of video/start: the prepared call that has begun, by its video id.
 */
public class VideoStartReq {

    private int video_id;

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }
}
