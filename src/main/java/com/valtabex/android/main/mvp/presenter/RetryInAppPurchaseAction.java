package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

/**
 * Retries by running onPurchaseSuccessed again with the same purchase and type.
 */
class RetryInAppPurchaseAction implements RetryAction {
    final InAppPurchaseCallback callback;

    RetryInAppPurchaseAction(InAppPurchaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        callback.presenter.onPurchaseSuccessed(callback.purchase, callback.type);
    }
}
