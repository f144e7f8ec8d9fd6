/*
 * Immutable after construction: the constructor sets four fields, equip_os is a final constant,
 * and there are no getters or setters.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of login/facebook: the sign-in request id, the Facebook access token, this device's id and
 * the channel the app came from. equip_os is fixed, as the app only runs on Android.
 */
public class LoginFacebookReq {

    private String request_id;
    private String token;
    private String equip_id;
    /**
     * Final and initialized here, so every instance holds the same value whatever the constructor
     * receives.
     */
    private final String equip_os = "android";
    private String channel_id;

    public LoginFacebookReq(String request_id, String token, String equip_id, String channel_id) {
        this.request_id = request_id;
        this.token = token;
        this.equip_id = equip_id;
        this.channel_id = channel_id;
    }
}
