/*
 * Read-only row filled from a reply; every field has only a getter, and unlike Anchors it has no
 * gender and no boolean online helper, so the online state is available only as the raw int.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * One user on the blacklist. online is 1 while the user is online, 0 otherwise.
 */
public class BlockedEntity {

    private int id;
    private String nick_name;
    private String portrait;
    private int age;
    private String nationality;
    private String about_me;
    private int online;

    public int getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getAge() {
        return age;
    }

    public String getNationality() {
        return nationality;
    }

    public String getAbout_me() {
        return about_me;
    }

    public int getOnline() {
        return online;
    }
}
