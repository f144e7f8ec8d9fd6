/*
 * Carries only the receiver's id, fixed in the constructor and never read back.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of message/check and message/send: the user the message goes to.
 */
public class MessageCheckReq {

    private int to_user_id;

    public MessageCheckReq(int to_user_id) {
        this.to_user_id = to_user_id;
    }
}
