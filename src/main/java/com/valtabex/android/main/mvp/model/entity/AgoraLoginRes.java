/*
 * Read-only holder; agora_rtm_token is null when the reply carries no token key.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Reply of message/agoraLogin: the token with which the app logs in to Agora RTM.
 */
public class AgoraLoginRes {

    private String agora_rtm_token;

    public String getAgora_rtm_token() {
        return agora_rtm_token;
    }
}
