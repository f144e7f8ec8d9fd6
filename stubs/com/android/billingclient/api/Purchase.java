/** Stand-in for Play Billing 2.x's Purchase: a purchase as the store reports it, read from its JSON. */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {

    private final String originalJson;
    private final JSONObject parsedJson;

    public Purchase(String originalJson) throws JSONException {
        this.originalJson = originalJson;
        this.parsedJson = new JSONObject(originalJson);
    }

    public String getOrderId() {
        return parsedJson.optString("orderId");
    }

    public String getOriginalJson() {
        return originalJson;
    }

    /**
     * Only purchaseToken is read here, while the real class reads token first.
     */
    public String getPurchaseToken() {
        return parsedJson.optString("purchaseToken");
    }

    public String getSku() {
        return parsedJson.optString("productId");
    }

    /**
     * A missing acknowledged field gives false here, unlike the real default of true.
     */
    public boolean isAcknowledged() {
        return parsedJson.optBoolean("acknowledged");
    }

    /** The answer of BillingClient.queryPurchases. */
    public static class PurchasesResult {

        private final BillingResult billingResult;
        private final List<Purchase> purchasesList;

        PurchasesResult(BillingResult billingResult, List<Purchase> purchasesList) {
            this.billingResult = billingResult;
            this.purchasesList = purchasesList;
        }

        public int getResponseCode() {
            return billingResult.getResponseCode();
        }

        /** Null unless the response code is OK. */
        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
