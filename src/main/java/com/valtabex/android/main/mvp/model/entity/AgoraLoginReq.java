/*
 * Built empty and filled through setApp_id before sending; if the setter is never called, app_id
 * stays null.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of message/agoraLogin: the Agora app id for which the server issues an RTM token.
 */
public class AgoraLoginReq {

    private String app_id;

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }
}
