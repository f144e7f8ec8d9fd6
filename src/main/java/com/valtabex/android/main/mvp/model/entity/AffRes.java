/*
 * Read-only holder filled from the reply; aff_code stays null when the reply lacks it.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Reply of aff/send: the user's own affiliate code to share.
 */
public class AffRes {

    private String aff_code;

    public String getAff_code() {
        return aff_code;
    }
}
