/*
 * Built empty and filled through setToken; token stays null if the setter is never called.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of user/firebase/token: this device's push token.
 */
public class FirebaseMessageToken {

    private String token;

    public void setToken(String token) {
        this.token = token;
    }
}
