/*
 * Immutable request body; the period text is passed through as given, with no check that it is one
 * of the two values.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of the rank calls: the period, "Daily" or "Weekly".
 */
public class CharmingReq {

    private String period;

    public CharmingReq(String period) {
        this.period = period;
    }
}
