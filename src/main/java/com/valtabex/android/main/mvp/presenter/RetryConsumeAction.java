/*
 * Retries the server step of a purchase: it shows loading again and calls processPurchase with the
 * JSON, product id and type kept on the ConsumeSubscriber.
 */
package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

class RetryConsumeAction implements RetryAction {
    final ConsumeSubscriber subscriber;

    RetryConsumeAction(ConsumeSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void execute() {
        subscriber.receiverPresenter.getRootView().showLoading();
        subscriber.receiverPresenter.processPurchase(subscriber.json, subscriber.productId, subscriber.type);
    }
}
