/*
 * Starts with uid 0 until setUid is called; it has no getter.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of video/historyOne: the other party whose calls are listed.
 */
public class VideoHistoryOneReq {

    private int uid;

    public void setUid(int uid) {
        this.uid = uid;
    }
}
