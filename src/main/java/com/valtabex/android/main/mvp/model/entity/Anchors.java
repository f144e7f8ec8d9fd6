/*
 * Read-only profile row: every field has only a getter, so values come from parsing a reply, and a
 * key missing from it leaves its int at 0 and its string at null, which means a missing gender
 * reads as male and a missing online as offline.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * One user in the anchor lists. online is 1 while the user is online, 0 otherwise; gender is 0
 * for male and 1 for female.
 */
public class Anchors {

    private int id;
    private String nick_name;
    private String portrait;
    private int age;
    private int gender;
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

    public int getGender() {
        return gender;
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

    /**
     * The same value as getOnline, as a flag for the list's online dot.
     */
    public boolean isOnline_status() {
        // Any value other than 1, such as 0 or 2, gives false.
        return online == 1;
    }
}
