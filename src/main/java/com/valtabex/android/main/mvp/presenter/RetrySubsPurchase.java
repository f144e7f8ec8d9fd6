package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.billing.RetryAction;

/**
 * Retry action shown after a failed subscription consume. It restarts processPurchase with the
 * same purchase and type.
 */
class RetrySubsPurchase implements RetryAction {
	final SubsPurchaseCallback callback;

	RetrySubsPurchase(SubsPurchaseCallback callback) {
		this.callback = callback;
	}

	@Override
	public void execute() {
		callback.presenter.getHomeView().showLoading();
		callback.presenter.processPurchase(callback.purchase, callback.productType);
	}
}
