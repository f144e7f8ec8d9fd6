/**
 * Stand-in for Play Billing 2.x's BillingResult under the shortened name the project also calls (g_2): a() is the
 * response code. Every instance is a BillingResult.
 */
package com.android.billingclient.api;

public abstract class g_2 {

    g_2() {
    }

    /** The response code, as BillingResult.getResponseCode(). */
    public abstract int a();
}
