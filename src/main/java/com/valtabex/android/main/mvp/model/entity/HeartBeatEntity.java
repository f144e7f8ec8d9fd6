/*
 * Read-only snapshot of a running call's billing state as one reply reports it, exposed through
 * four getters and no setters.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Reply of video/start and video/heartbeat: how long the call has run (seconds), what it has cost
 * so far, and the caller's coins and the seconds those coins still pay for.
 */
public class HeartBeatEntity {

    private int duration;
    private int cost;
    private int remain_coins;
    /**
     * All four values are whole numbers, so partial seconds or partial coins cannot be
     * represented.
     */
    private int remain_seconds;

    public int getDuration() {
        return duration;
    }

    public int getCost() {
        return cost;
    }

    public int getRemain_coins() {
        return remain_coins;
    }

    public int getRemain_seconds() {
        return remain_seconds;
    }
}
