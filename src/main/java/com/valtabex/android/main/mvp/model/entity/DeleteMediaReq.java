/*
 * Immutable request body; the id is fixed by the constructor and has no getter.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of private/video/delete: the id of the photo or video to delete.
 */
public class DeleteMediaReq {

    private int id;

    public DeleteMediaReq(int id) {
        this.id = id;
    }
}
