/**
 * Stand-in for Play Billing 2.x's Purchase under the shortened name the project also calls (l): a() order id,
 * b() original JSON, c() purchase token, e() SKU, f() acknowledged. Every instance is a Purchase.
 */
package com.android.billingclient.api;

public abstract class l {

    l() {
    }

    public abstract String a();

    public abstract String b();

    public abstract String c();

    public abstract String e();

    public abstract boolean f();
}
