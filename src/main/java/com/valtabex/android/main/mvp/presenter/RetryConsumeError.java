/*
 * A retry action offered after the acknowledgement request errors. It shows loading and repeats
 * acknowledgePurchase with the subscriber's stored JSON, token and product id.
 */
package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

class RetryConsumeError implements RetryAction {
	final ConsumePurchaseSubscriber subscriber;

	RetryConsumeError(ConsumePurchaseSubscriber subscriber) {
		this.subscriber = subscriber;
	}

	@Override
	public void execute() {
		subscriber.presenter.getHomeView().showLoading();
		subscriber.presenter.acknowledgePurchase(subscriber.purchaseJson,
			subscriber.token,
			subscriber.productId);
	}
}
