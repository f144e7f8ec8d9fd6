package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.billing.BillingManager;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

/**
 * Handles the server's answer to a purchase. It keeps the original request values so either retry
 * action can resend them unchanged.
 */
class ConsumeSubscriber extends ErrorHandleSubscriber<BaseResponse<ConsumeRes>> {
    final VideoChatReceiverPresenter presenter;
    final String type;
    final String productId;
    final String json;

    ConsumeSubscriber(VideoChatReceiverPresenter presenter, RxErrorHandler errorHandler, String type, String productId, String json) {
        super(errorHandler);
        this.presenter = presenter;
        this.type = type;
        this.productId = productId;
        this.json = json;
    }

    @Override
    public void onNext(BaseResponse<ConsumeRes> response) {
        // Once the view is detached, nothing is applied and no retry is offered.
        if (presenter.getRootView() == null) {
            return;
        }
        if ("0".equals(response.getCode())) {
            // The manager is told of the result even when the data is null. The coin display,
            // analytics and event are skipped in that case.
            BillingManager.Companion.getInstance().handlePurchaseResult(type, productId, response.getData());
            if (response.getData() != null) {
                // The event name is built from the type, e.g. "call_inapp" or "call_subs".
                AnalyticsManager.getInstance().trackEvent("call_" + type);
                presenter.getRootView().showCoinsLeft(response.getData().getCurrent_coin());
                // Posts the new coin total under the "coin_update" tag so other subscribers can
                // refresh their balances.
                EventBus.getDefault().post(response.getData().getCurrent_coin(), "coin_update");
            }
        } else {
            // Loading is not hidden here. onComplete, which follows a normal emission, hides it.
            presenter.getRootView().showOrderSelection(new RetryConsumeAction(this));
        }
    }

    @Override
    public void onComplete() {
        if (presenter.getRootView() == null) {
            return;
        }
        presenter.getRootView().hideLoading();
    }

    @Override
    public void onError(Throwable t) {
        // onComplete does not run after an error, so loading stays visible while the retry prompt
        // is shown.
        super.onError(t);
        if (presenter.getRootView() == null) {
            return;
        }
        presenter.getRootView().showOrderSelection(new RetryConsumeErrorAction(this));
    }
}
