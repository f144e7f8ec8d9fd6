package com.valtabex.android.main.mvp.model.entity;

/**
 * Reply of user/my/info: the signed-in user's VIP and lifetime VIP flags.
 */
public class MeEntity {

    private boolean is_vip;
    private boolean is_life_vip;

    public boolean isIs_vip() {
        return is_vip;
    }

    public boolean isIs_life_vip() {
        return is_life_vip;
    }
}
