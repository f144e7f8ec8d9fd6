/*
 * Read-only profile reply with five getters and no setters; price is a whole number of coins per
 * minute, so for example 3 minutes at price 20 comes to 60 coins.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Reply of user/info/get: a user's name and picture, and price, the coins a minute of a video
 * call with them costs; is_vip whether they are a VIP, followed whether the signed-in user follows
 * them.
 */
public class UserInfo {

    private String nick_name;
    private String portrait;
    private int price;
    private boolean is_vip;
    /**
     * Unlike the flag in FollowEntity, this followed has no setter.
     */
    private boolean followed;

    public String getNick_name() {
        return nick_name;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getPrice() {
        return price;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public boolean isFollowed() {
        return followed;
    }
}
