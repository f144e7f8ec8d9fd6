/*
 * No constructor, getters or setters are declared, so the six fields can only be filled and read
 * by reflection, as JSON parsing and serialization do.
 */
package com.valtabex.android.main.mvp.model.entity;

/**
 * Body of recharge/google/consume. It is parsed from the store's purchase JSON, so the field names
 * are that JSON's keys; the server checks the purchase by its token and credits the product.
 */
public class AcknowledgePurchaseEntity {

    private String orderId;
    private String packageName;
    private String productId;
    private long purchaseTime;
    private int purchaseState;
    private String purchaseToken;
}
