/*
 * Immutable once built: the constructor is the only way to set the code, and no getter reads it
 * back.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of aff/accept: the affiliate code another user shared (the code aff/send returns in
 * AffRes).
 */
public class AffReq {

    private String aff_code;

    public AffReq(String aff_code) {
        this.aff_code = aff_code;
    }
}
