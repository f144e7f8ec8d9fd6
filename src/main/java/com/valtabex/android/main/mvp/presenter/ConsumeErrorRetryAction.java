/*
 * Retry offered when the coins-screen acknowledgement request errors; it resends the subscriber's
 * stored purchase JSON, token and product id through consumePurchase.
 */
package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

class ConsumeErrorRetryAction implements RetryAction {
    final ConsumeSubscriber subscriber;

    ConsumeErrorRetryAction(ConsumeSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void execute() {
        subscriber.presenter.consumePurchase(subscriber.purchaseData, subscriber.token, subscriber.productId);
    }
}
