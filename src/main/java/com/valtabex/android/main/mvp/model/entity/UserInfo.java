package com.valtabex.android.main.mvp.model.entity;

/**
 * Reply of user/info/get: a user's name and picture, and price, the coins a minute of a video
 * call with them costs.
 */
public class UserInfo {

    private String nick_name;
    private String portrait;
    private int price;

    public String getNick_name() {
        return nick_name;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getPrice() {
        return price;
    }
}
