package com.valtabex.android.main.mvp.presenter;

import com.android.billingclient.api.b;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.l;

/**
 * Result of consuming a "subs" purchase. Code 0 forwards the purchase to the server; any other
 * code hides loading and offers a retry.
 */
class SubsPurchaseCallback implements b {
    final VideoChatReceiverPresenter presenter;
    final l purchase;
    final String type;

    SubsPurchaseCallback(VideoChatReceiverPresenter presenter, l purchase, String type) {
        this.presenter = presenter;
        this.purchase = purchase;
        this.type = type;
    }

    @Override
    public void a(g_2 result) {
        if (result.a() == 0) {
            // Same server step as the in-app path, fed from the purchase object's own fields.
            presenter.processPurchase(purchase.b(), purchase.c(), purchase.e());
        } else {
            presenter.getRootView().hideLoading();
            presenter.getRootView().showOrderSelection(new RetrySubsPurchaseAction(SubsPurchaseCallback.this));
        }
    }
}
