/*
 * Both values are fixed in the constructor; reason is kept exactly as given, with no length or
 * empty check.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of prosecute/submit: the kind of report and the reason the user gave.
 */
public class ProsecuteReq {

    private int type;
    private String reason;

    public ProsecuteReq(int type, String reason) {
        this.type = type;
        this.reason = reason;
    }
}
