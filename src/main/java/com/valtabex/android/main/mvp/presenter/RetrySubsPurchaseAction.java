package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

/**
 * Retries by running purchaseProduct again with the same purchase and type.
 */
class RetrySubsPurchaseAction implements RetryAction {
    final SubsPurchaseCallback callback;

    RetrySubsPurchaseAction(SubsPurchaseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void execute() {
        callback.presenter.purchaseProduct(callback.purchase, callback.type);
    }
}
