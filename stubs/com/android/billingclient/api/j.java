/**
 * Stand-in for Play Billing 2.x's ConsumeResponseListener under the shortened name the project also implements (j):
 * a(g_2, String) is onConsumeResponse, so an implementation can be passed where the real listener is asked for.
 */
package com.android.billingclient.api;

public interface j extends ConsumeResponseListener {

    void a(g_2 billingResult, String purchaseToken);

    @Override
    default void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        a(billingResult, purchaseToken);
    }
}
