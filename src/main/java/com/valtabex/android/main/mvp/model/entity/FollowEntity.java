/*
 * Carries one user of a fans or following list; every field is read-only except followed, whose
 * setter lets the row's follow state change after the entity is built.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * One user in the fans or following list; followed is whether the signed-in user follows them.
 */
public class FollowEntity {

    private int id;
    private String nick_name;
    private String portrait;
    /**
     * This is the only mutable field; the other four keep the values they held when the entity was
     * built.
     */
    private boolean followed;
    private boolean is_vip;

    public int getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPortrait() {
        return portrait;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public boolean isIs_vip() {
        return is_vip;
    }
}
