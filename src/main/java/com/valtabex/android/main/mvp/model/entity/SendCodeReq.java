/*
 * Carries the phone number as a plain string, set once and not checked for format.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of user/phone/bind/sendcode: the phone number that gets the verification code.
 */
public class SendCodeReq {

    private String phone;

    public SendCodeReq(String phone) {
        this.phone = phone;
    }
}
