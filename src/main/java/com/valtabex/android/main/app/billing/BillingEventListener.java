/*
 * A callback set for the billing flow in which every method has an empty default body. An
 * implementer overrides only the events it needs, and any event it does not override is dropped
 * without effect.
 */
package com.valtabex.android.main.app.billing;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;

/**
 * Receives billing events: BillingManager reports new purchases and restored history to the
 * listener it holds, and a recharge dialog reports the product the user picked and its status.
 * Each listener overrides the events it handles.
 */
public interface BillingEventListener {

    /** A purchase of the given type ("inapp" or "subs") came back from the store. */
    default void onPurchaseSuccessed(Purchase purchase, String type) {
    }

    /** A purchase found in the store's history, replayed so it can be confirmed with the server. */
    default void onPurchaseHistoryResponse(PurchaseHistoryRecord purchase) {
    }

    /** The user picked a product to buy. */
    default void buyProduct(SkuDetails skuDetails) {
    }

    default void onTip(String tip) {
    }

    default void onStatusChanged(int status) {
    }
}
