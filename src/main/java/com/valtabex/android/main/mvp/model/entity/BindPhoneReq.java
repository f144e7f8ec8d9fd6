/*
 * Immutable request body; the code is set once by the constructor and has no getter.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of user/phone/bind/do: the verification code sent to the phone.
 */
public class BindPhoneReq {

    private String code;

    public BindPhoneReq(String code) {
        this.code = code;
    }
}
