/*
 * Request body with one int, the called user's account, which is sent as 0 unless the setter is
 * called.
 */
package com.valtabex.android.main.mvp.model.entity;

public class VideoPrepareReq {

    private int called_user_account;

    public int getCalled_user_account() {
        return called_user_account;
    }

    public void setCalled_user_account(int called_user_account) {
        this.called_user_account = called_user_account;
    }
}
