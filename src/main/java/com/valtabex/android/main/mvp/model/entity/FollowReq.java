/*
 * Carries only the target user's id, as a string, set once in the constructor and never read back,
 * since there is no getter.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of follow/confirm and follow/cancel: the user to follow or unfollow.
 */
public class FollowReq {

    private String user_id;

    public FollowReq(String user_id) {
        this.user_id = user_id;
    }
}
