/*
 * Read-only ranking row; all fields have getters only, and a missing key leaves value at 0 and vip
 * at false.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * One user on a ranking list: value is the score the list is sorted by, value_str the same score
 * as the text to show.
 */
public class Charming {

    private String nick_name;
    private String portrait;
    private int value;
    private String value_str;
    private boolean vip;

    public String getNick_name() {
        return nick_name;
    }

    public String getPortrait() {
        return portrait;
    }

    public int getValue() {
        return value;
    }

    public String getValue_str() {
        return value_str;
    }

    /**
     * Boolean getter named getVip rather than isVip.
     */
    public boolean getVip() {
        return vip;
    }
}
