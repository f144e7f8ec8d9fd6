/**
 * Stand-in for Play Billing 2.x's AcknowledgePurchaseResponseListener under the shortened name the project also
 * implements (b): a(g_2) is onAcknowledgePurchaseResponse, so an implementation can be passed where the real
 * listener is asked for.
 */
package com.android.billingclient.api;

public interface b extends AcknowledgePurchaseResponseListener {

    void a(g_2 billingResult);

    @Override
    default void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        a(billingResult);
    }
}
