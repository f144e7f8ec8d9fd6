package com.valtabex.android.main.mvp.presenter;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;

/**
 * Result of consuming an "inapp" purchase. On code 0 the purchase goes to the server;
 * otherwise loading is hidden and the user is offered a retry.
 */
class InAppPurchaseCallback implements ConsumeResponseListener {
    final VideoChatReceiverPresenter presenter;
    final Purchase purchase;
    final String type;

    InAppPurchaseCallback(VideoChatReceiverPresenter presenter, Purchase purchase, String type) {
        this.presenter = presenter;
        this.purchase = purchase;
        this.type = type;
    }

    @Override
    public void onConsumeResponse(BillingResult result, String debugMessage) {
        if (result.getResponseCode() == 0) {
            // Sends the purchase's own fields, not the values of the original listener event.
            presenter.processPurchase(purchase.getOriginalJson(), purchase.getPurchaseToken(), purchase.getSku());
        } else {
            presenter.getRootView().hideLoading();
            presenter.getRootView().showOrderSelection(new RetryInAppPurchaseAction(InAppPurchaseCallback.this));
        }
    }
}
