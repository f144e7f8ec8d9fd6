/*
 * Read-only gift record with getters and no setters; every field keeps exactly what the reply
 * held, and nothing here converts worth into weight or the reverse.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * One gift. worth is its price in coins and weight its value for rankings; thumb_src is the
 * picture for lists, raw_src the animation played when it is sent (an SVGA file when type is 1).
 * num is how many of it a user received, set only in gift/user/received.
 */
public class GiftResponse {

    private int id;
    private int type;
    private int worth;
    private int weight;
    private String thumb_src;
    private String raw_src;
    /**
     * Left at its Java default of 0 when a reply does not set it, which reads the same as a gift
     * received zero times.
     */
    private int num;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public int getWorth() {
        return worth;
    }

    public int getWeight() {
        return weight;
    }

    public String getThumb_src() {
        return thumb_src;
    }

    public String getRaw_src() {
        return raw_src;
    }

    public int getNum() {
        return num;
    }
}
