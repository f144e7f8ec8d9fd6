/*
 * Re-sends a purchase report after the server answered with a code other than "0": loading is
 * shown again and reportPurchase gets the subscriber's stored JSON, token and product id.
 */
package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

class ReportRetryAction implements RetryAction {

    final ReportSubscriber reportSubscriber;

    ReportRetryAction(ReportSubscriber reportSubscriber) {
        this.reportSubscriber = reportSubscriber;
    }

    @Override
    public void execute() {
        this.reportSubscriber.presenter.mRootView.showLoading();
        reportSubscriber.presenter.reportPurchase(reportSubscriber.purchaseJson, reportSubscriber.purchaseToken, reportSubscriber.productId);
    }
}
