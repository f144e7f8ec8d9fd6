/*
 * Built empty and filled through two setters; both ids stay 0 until set, and neither can be read
 * back, as there are no getters.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of gift/give: who receives the gift and which gift it is.
 */
public class GiftGiveReq {

    private int to_uid;
    private int gift_id;

    public void setTo_uid(int to_uid) {
        this.to_uid = to_uid;
    }

    public void setGift_id(int gift_id) {
        this.gift_id = gift_id;
    }
}
