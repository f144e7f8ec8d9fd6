/*
 * Read-only purchase result; both ints default to 0 when the reply lacks them, so a missing
 * add_vip_time looks the same as a coins-only product.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Reply of recharge/google/consume: the coin balance after the purchase was credited, and the VIP
 * time it added (0 when the product is coins only).
 */
public class ConsumeRes {

    private int current_coin;
    private int add_vip_time;

    public int getCurrent_coin() {
        return current_coin;
    }

    public int getAdd_vip_time() {
        return add_vip_time;
    }
}
