/*
 * Retry offered when the server answers the coins-screen acknowledgement with a non-"0" code; it
 * resends the stored purchase JSON, token and product id.
 */
package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

class ConsumeSuccessRetryAction implements RetryAction {
    final ConsumeSubscriber subscriber;

    ConsumeSuccessRetryAction(ConsumeSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void execute() {
        subscriber.presenter.consumePurchase(subscriber.purchaseData, subscriber.token, subscriber.productId);
    }
}
