/*
 * Immutable after construction: four values come from the constructor and equip_os is a constant;
 * getters exist for every field except request_id, so only four values can be read out of it.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * The Google sign-in: the sign-in request id, the Google token, this device's id and the channel
 * the app came from. LoginModel sends token, equip_id, equip_os and channel_id as query parameters
 * of user/login/google/callback; request_id stays on the device. equip_os is fixed, as the app
 * only runs on Android.
 */
public class LoginGoogleReq {

    /**
     * Has no getter, so nothing outside this class can read it back.
     */
    private String request_id;
    private String token;
    private String equip_id;
    private final String equip_os = "android";
    private String channel_id;

    public LoginGoogleReq(String request_id, String token, String equip_id, String channel_id) {
        this.request_id = request_id;
        this.token = token;
        this.equip_id = equip_id;
        this.channel_id = channel_id;
    }

    public String getToken() {
        return token;
    }

    public String getEquip_id() {
        return equip_id;
    }

    public String getEquip_os() {
        return equip_os;
    }

    public String getChannel_id() {
        return channel_id;
    }
}
