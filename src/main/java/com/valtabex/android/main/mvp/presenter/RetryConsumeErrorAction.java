/*
 * Retries the server step after a failed consume by showing loading and re-running processPurchase
 * with the JSON, product id and type stored on the ConsumeSubscriber.
 */
package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

class RetryConsumeErrorAction implements RetryAction {
    final ConsumeSubscriber subscriber;

    RetryConsumeErrorAction(ConsumeSubscriber subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void execute() {
        subscriber.receiverPresenter.getRootView().showLoading();
        subscriber.receiverPresenter.processPurchase(subscriber.json, subscriber.productId, subscriber.type);
    }
}
