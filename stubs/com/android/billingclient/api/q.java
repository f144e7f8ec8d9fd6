/**
 * Stand-in for Play Billing 2.x's SkuDetails under the shortened name the project also calls (q): a() original
 * JSON, c() SKU. Every instance is a SkuDetails.
 */
package com.android.billingclient.api;

public abstract class q {

    q() {
    }

    public abstract String a();

    public abstract String c();
}
