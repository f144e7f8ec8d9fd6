/**
 * Stand-in for Play Billing 2.x's PurchaseHistoryRecord under the shortened name the project also calls (n):
 * a() original JSON, b() purchase token, d() SKU. Every instance is a PurchaseHistoryRecord.
 */
package com.android.billingclient.api;

public abstract class n {

    n() {
    }

    public abstract String a();

    public abstract String b();

    public abstract String d();
}
