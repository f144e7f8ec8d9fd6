/*
 * Both ids are fixed in the constructor with no getters; passing them in the wrong order swaps the
 * album and the item.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of private/video/unlock: the album (id) and the photo or video in it (medias_id).
 */
public class UnlockMediaReq {

    private int id;
    private int medias_id;

    public UnlockMediaReq(int id, int medias_id) {
        this.id = id;
        this.medias_id = medias_id;
    }
}
