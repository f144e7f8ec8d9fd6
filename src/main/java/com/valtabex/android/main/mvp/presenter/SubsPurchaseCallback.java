package com.valtabex.android.main.mvp.presenter;

import com.android.billingclient.api.b;
import com.android.billingclient.api.g_2;
import com.android.billingclient.api.l;

/**
 * Result handler for a subscription consume. Code 0 continues to the server acknowledgement;
 * anything else hides loading and offers a retry.
 */
class SubsPurchaseCallback implements b {
	final HomePresenter presenter;
	final l purchase;
	final String productType;

	SubsPurchaseCallback(HomePresenter presenter, l purchase, String productType) {
		this.presenter = presenter;
		this.purchase = purchase;
		this.productType = productType;
	}

	@Override
	public void a(g_2 result) {
		// 0：成功
		if (result.a() == 0) {
			presenter.acknowledgePurchase(purchase.b(),
				purchase.c(),
				purchase.e());
		} else {
			presenter.getHomeView().hideLoading();
			presenter.getHomeView().showPaySomething(
				new RetrySubsPurchase(this));
		}
	}
}
