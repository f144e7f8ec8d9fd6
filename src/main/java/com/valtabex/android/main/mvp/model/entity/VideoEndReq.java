/*
 * Starts with video_id 0 until setVideo_id is called; there are no getters.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of video/end: the call to end, by its video id.
 */
public class VideoEndReq {

    private int video_id;

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }
}
