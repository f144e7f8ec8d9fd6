/*
 * Immutable: user_id is fixed by the constructor and has no getter or setter.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of blacklist/add and blacklist/delete: the user to block or unblock.
 */
public class BlackListReq {

    private int user_id;

    public BlackListReq(int user_id) {
        this.user_id = user_id;
    }
}
