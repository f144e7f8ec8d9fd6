/*
 * Starts with video_id 0 until setVideo_id is called, since no constructor takes it, and it has no
 * getter.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of video/heartbeat: the call that is still running, by its video id.
 */
public class HeartbeatReq {

    private int video_id;

    public void setVideo_id(int video_id) {
        this.video_id = video_id;
    }
}
