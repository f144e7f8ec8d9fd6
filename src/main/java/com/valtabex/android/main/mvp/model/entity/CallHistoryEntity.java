/*
 * Mutable row object: every field has a getter and a setter, so the list is built by creating an
 * empty entity and setting each field. online and vip are booleans here, unlike the int online of
 * Anchors and BlockedEntity, so any 0 or 1 from a reply has to be turned into true or false before
 * setOnline is called.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * One row of the call history, built on the device from a history record: the other party and
 * the call's start time and length, both already formatted for display.
 */
public class CallHistoryEntity {

    private int id;
    private String nick_name;
    private String portrait;
    private boolean online;
    private boolean vip;
    private String time;
    private String timeDuring;

    public int getId() {
        return id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getPortrait() {
        return portrait;
    }

    /**
     * The boolean getter is named getOnline while vip uses isVip; callers must use these exact
     * names.
     */
    public boolean getOnline() {
        return online;
    }

    public boolean isVip() {
        return vip;
    }

    public String getTime() {
        return time;
    }

    public String getTimeDuring() {
        return timeDuring;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeDuring(String timeDuring) {
        this.timeDuring = timeDuring;
    }
}
