/*
 * Handles the server's reply to a purchase acknowledgement. A "0" code hands the result to
 * BillingManager, and also logs an analytics event when data is present. A non-"0" code, or a
 * stream error after the error handler runs, offers the user a retry action. The product id, token
 * and JSON are stored so that the retry can repeat the same acknowledgePurchase call.
 */
package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.billing.BillingManager;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

class ConsumePurchaseSubscriber extends ErrorHandleSubscriber<BaseResponse<ConsumeRes>> {
	final HomePresenter presenter;
	final String productId;
	final String token;
	final String purchaseJson;

	ConsumePurchaseSubscriber(HomePresenter presenter,
		RxErrorHandler errorHandler,
		String productId,
		String token,
		String purchaseJson) {
		super(errorHandler);

		this.presenter = presenter;
		this.productId = productId;
		this.token = token;
		this.purchaseJson = purchaseJson;
	}


	@Override
	public void onNext(BaseResponse<ConsumeRes> response) {
		// A "0" code with null data still reaches handlePurchaseResult, but it logs no event. For
		// example, productId "coins" gives the event "home_coins".
		if ("0".equals(response.getCode())) {
			if (response.getData() != null) {
				AnalyticsManager.getInstance().trackEvent("home_" + productId);
			}
			BillingManager.Holder.getInstance()
				.handlePurchaseResult(productId, token, response.getData());
		} else if (presenter.getHomeView() != null) {
			presenter.getHomeView().showPaySomething(
				new RetryConsumeSuccess(this));
		}

	}

	/**
	 * This runs only on normal completion, because Rx never calls both onComplete and onError.
	 */
	@Override
	public void onComplete() {
		if (presenter.getHomeView() != null) {
			presenter.getHomeView().hideLoading();
		}
	}

	@Override
	public void onError(Throwable e) {
		super.onError(e);
		if (presenter.getHomeView() != null) {
			presenter.getHomeView().showPaySomething(
				new RetryConsumeError(this));
		}
	}

}
