/**
 * Stand-in for Play Billing 2.x's BillingClient: the app's connection to the stand-in store (playstore.PlayStore).
 * It answers from the store's catalogue and purchases, on the main Looper as the real client does. Nothing is paid
 * here: launchBillingFlow only leaves a pending flow at the store, and only a test's own
 * PlayStore.completePurchase call turns it into a purchase, which then reaches this client's
 * PurchasesUpdatedListener.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import playstore.PlayStore;

import java.util.List;

public class BillingClient {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final PlayStore store;
    private volatile boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        store = new PlayStore((result, purchases) ->
                mainHandler.post(() -> listener.onPurchasesUpdated(result, purchases)));
    }

    /**
     * The context is ignored here, while the real client keeps it to bind to the Play Store
     * service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * This always reports OK at once and never calls onBillingServiceDisconnected. The real client
     * binds to the Play Store service asynchronously and can report setup failures and lost
     * connections.
     */
    public void startConnection(BillingClientStateListener listener) {
        connected = true;
        BillingResult result = result(BillingResponseCode.OK);
        mainHandler.post(() -> listener.onBillingSetupFinished(result));
    }

    /** Purchases of the type that are paid and not consumed yet. */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!connected) {
            return new Purchase.PurchasesResult(result(BillingResponseCode.SERVICE_DISCONNECTED), null);
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), store.owned(skuType));
    }

    /** Every paid purchase of the type, the newest first. */
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        if (!connected) {
            BillingResult result = result(BillingResponseCode.SERVICE_DISCONNECTED);
            mainHandler.post(() -> listener.onPurchaseHistoryResponse(result, null));
            return;
        }
        List<PurchaseHistoryRecord> records = store.history(skuType);
        BillingResult result = result(BillingResponseCode.OK);
        mainHandler.post(() -> listener.onPurchaseHistoryResponse(result, records));
    }

    /** Leaves the flow pending at the store and answers whether it could start; nothing is paid. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED);
        }
        if (params.skuDetails == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR);
        }
        return result(store.launch(params.skuDetails.getSku()));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        int code = connected
                ? store.consume(params.purchaseToken, params.developerPayload)
                : BillingResponseCode.SERVICE_DISCONNECTED;
        BillingResult result = result(code);
        mainHandler.post(() -> listener.onConsumeResponse(result, params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        int code = connected
                ? store.acknowledge(params.purchaseToken, params.developerPayload)
                : BillingResponseCode.SERVICE_DISCONNECTED;
        BillingResult result = result(code);
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(result));
    }

    /** The store's products of the requested type among the requested SKUs. */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        if (!connected) {
            BillingResult result = result(BillingResponseCode.SERVICE_DISCONNECTED);
            mainHandler.post(() -> listener.onSkuDetailsResponse(result, null));
            return;
        }
        List<SkuDetails> details = store.skuDetails(params.skuType, params.skusList);
        BillingResult result = result(BillingResponseCode.OK);
        mainHandler.post(() -> listener.onSkuDetailsResponse(result, details));
    }

    private static BillingResult result(int responseCode) {
        return BillingResult.newBuilder().setResponseCode(responseCode).build();
    }

    public static class Builder {

        private boolean pendingPurchasesEnabled;
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }

    public @interface SkuType {

        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {

        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }
}
