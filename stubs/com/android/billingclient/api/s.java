/**
 * Stand-in for Play Billing 2.x's SkuDetailsResponseListener under the shortened name the project also implements
 * (s), so an implementation can be passed where the real listener is asked for. Implementations override one of
 * the two shapes of a(result, skuDetailsList) that the project uses; the answer reaches the one overridden.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public interface s extends SkuDetailsResponseListener {

    default void a(BillingResult billingResult, List<q> skuDetailsList) {
        a((g_2) billingResult, skuDetailsList);
    }

    default void a(g_2 billingResult, List<q> skuDetailsList) {
    }

    @Override
    default void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        a(billingResult, skuDetailsList == null ? null : new ArrayList<q>(skuDetailsList));
    }
}
