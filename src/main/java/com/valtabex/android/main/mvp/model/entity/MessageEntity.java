/*
 * Mutable conversation row with a getter and setter for every field, so one object can be filled
 * from a stored message and later updated with profile fields without being rebuilt; as an Entity
 * it can be passed wherever that interface is expected.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * One conversation in the message list, built on the device from the latest stored message with a
 * user (MessagesPresenter) and refreshed with that user's profile: id is the other user's id,
 * message_type and message_info the last message (0 text, 1 image, 2 gift, 3 voice), readed 0
 * while it is unread, online 1 while the user is online.
 */
public class MessageEntity implements Entity {

    private int id;
    private String nick_name;
    private String portrait;
    private String message_info;
    private int message_type;
    /**
     * A long, so it holds values beyond the int range; its unit is whatever setTime was given.
     */
    private long time;
    /**
     * readed and online are ints used as flags, so values other than 0 and 1 are not rejected
     * here.
     */
    private int readed;
    private int online;
    /**
     * A boolean, unlike the int flags readed and online, so the two kinds of flag are tested in
     * different ways.
     */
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

    public String getMessage_info() {
        return message_info;
    }

    public int getMessage_type() {
        return message_type;
    }

    public long getTime() {
        return time;
    }

    public int getReaded() {
        return readed;
    }

    public int getOnline() {
        return online;
    }

    public boolean isIs_vip() {
        return is_vip;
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

    public void setMessage_info(String message_info) {
        this.message_info = message_info;
    }

    public void setMessage_type(int message_type) {
        this.message_type = message_type;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setReaded(int readed) {
        this.readed = readed;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }
}
