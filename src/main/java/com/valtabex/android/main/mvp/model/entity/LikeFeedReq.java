/*
 * Carries only the post id, fixed by the constructor and never read back.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of feed/like and feed/unlike: the feed post.
 */
public class LikeFeedReq {

    private int id;

    public LikeFeedReq(int id) {
        this.id = id;
    }
}
