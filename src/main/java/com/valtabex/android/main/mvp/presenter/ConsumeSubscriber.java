/*
 * Handles the server's answer to a purchase acknowledgement for one of two screens: the coins
 * screen or the video chat receiver screen. Which constructor was used decides the path, and a
 * non-null receiverPresenter marks the video chat form. On code "0" it hands the result to
 * BillingManager.handlePurchaseResult, shows the new coin count and posts it on the EventBus under
 * "coin_update". On any other code, or on an error, it offers a retry action built from this
 * subscriber, which resends the stored request values. Completion hides the loading indicator, and
 * each view call is guarded by a null check on getRootView.
 */
package com.valtabex.android.main.mvp.presenter;

import com.valtabex.android.main.app.analytics.AnalyticsManager;
import com.valtabex.android.main.app.billing.BillingManager;
import com.valtabex.android.main.mvp.model.entity.BaseResponse;
import com.valtabex.android.main.mvp.model.entity.ConsumeRes;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

class ConsumeSubscriber extends ErrorHandleSubscriber<BaseResponse<ConsumeRes>> {
    final GetCoinsPresenter presenter;
    final String productId;
    final String token;
    final String purchaseData;
    // Set instead of presenter when the subscriber serves the video chat screen.
    final VideoChatReceiverPresenter receiverPresenter;
    final String type;
    final String json;


    /**
     * Coins-screen form. realData is the purchase's original JSON, kept as purchaseData so a retry
     * can resend it, and the video chat fields stay null.
     */
    ConsumeSubscriber(GetCoinsPresenter presenter, RxErrorHandler rxErrorHandler, String productId, String token, String realData) {
        super(rxErrorHandler);
        this.presenter = presenter;
        this.productId = productId;
        this.token = token;
        this.purchaseData = realData;
        this.receiverPresenter = null;
        this.type = null;
        this.json = null;
    }

    /**
     * For the video chat screen: keeps the original request values so either retry action can
     * resend them unchanged.
     */
    ConsumeSubscriber(VideoChatReceiverPresenter presenter, RxErrorHandler errorHandler, String type, String productId, String json) {
        super(errorHandler);
        this.presenter = null;
        this.receiverPresenter = presenter;
        this.type = type;
        this.productId = productId;
        this.json = json;
        this.token = null;
        this.purchaseData = null;
    }

    @Override
    public void onNext(BaseResponse<ConsumeRes> baseResponse) {
        if (receiverPresenter != null) {
            onCallNext(baseResponse);
            return;
        }
        // With a detached view this falls to the else branch, whose own null check then skips the
        // retry. So no balance update, no retry and no handlePurchaseResult call happen.
        if (presenter.getRootView() != null && "0".equals(baseResponse.getCode())) {
            if (baseResponse.getData() != null) {
                AnalyticsManager.getInstance().trackEvent("get_coin_" + productId);
            }
            ConsumeRes consumeRes = baseResponse.getData();
            if (consumeRes != null) {
                int coin = consumeRes.getCurrent_coin();
                presenter.getRootView().showCoinBalance(coin);
                EventBus.getDefault().post(coin, "coin_update");
            }
            // This runs even when data is null, so BillingManager sees every "0" answer received
            // while the view is attached.
            BillingManager.Companion.getInstance().handlePurchaseResult(productId, token, consumeRes);
        } else {
            if (presenter.getRootView() != null) {
                presenter.getRootView().showPurchaseError(new ConsumeSuccessRetryAction(this));
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        // super.onError runs first, so the RxErrorHandler still handles the error even when no
        // view is attached.
        super.onError(t);
        if (receiverPresenter != null) {
            if (receiverPresenter.getRootView() != null) {
                receiverPresenter.getRootView().showOrderSelection(new RetryConsumeErrorAction(this));
            }
            return;
        }
        if (presenter.getRootView() != null) {
            presenter.getRootView().showPurchaseError(new ConsumeErrorRetryAction(this));
        }
    }

    @Override
    public void onComplete() {
        if (receiverPresenter != null) {
            if (receiverPresenter.getRootView() != null) {
                receiverPresenter.getRootView().hideLoading();
            }
            return;
        }
        if (presenter.getRootView() != null) {
            presenter.getRootView().hideLoading();
        }
    }

    /**
     * The server's answer on the video chat screen. Once the view is detached, nothing is applied
     * and no retry is offered.
     */
    private void onCallNext(BaseResponse<ConsumeRes> response) {
        if (receiverPresenter.getRootView() == null) {
            return;
        }
        if ("0".equals(response.getCode())) {
            // Here type and productId fill the argument positions that the coins path fills with
            // productId and token.
            BillingManager.Companion.getInstance().handlePurchaseResult(type, productId, response.getData());
            if (response.getData() != null) {
                AnalyticsManager.getInstance().trackEvent("call_" + type);
                receiverPresenter.getRootView().showCoinsLeft(response.getData().getCurrent_coin());
                EventBus.getDefault().post(response.getData().getCurrent_coin(), "coin_update");
            }
        } else {
            receiverPresenter.getRootView().showOrderSelection(new RetryConsumeAction(this));
        }
    }
}
