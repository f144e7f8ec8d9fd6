/*
 * Read-only profile summary of the signed-in user, with five getters and no setters; both flags
 * default to false when not set.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Reply of user/my/info: the signed-in user's id, nickname and portrait, and the VIP and lifetime
 * VIP flags.
 */
public class MeEntity {

    private int id;
    private String nick_name;
    private String portrait;
    private boolean is_vip;
    /**
     * Separate from is_vip, so this record can carry either flag without the other.
     */
    private boolean is_life_vip;

    public int getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPortrait() {
        return portrait;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public boolean isIs_life_vip() {
        return is_life_vip;
    }
}
