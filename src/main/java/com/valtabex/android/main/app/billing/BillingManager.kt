/*
 * Wraps a single Google Play BillingClient, created lazily, and routes purchase results to one app
 * listener and to two analytics loggers. Each public billing call goes through runWhenConnected,
 * which starts a connection first if none has succeeded yet. Purchases reach onPurchasesUpdated
 * either straight from Play or replayed by queryPurchases. From there they go to the listener
 * stored under key 1 and are logged to Facebook app events and Branch, priced in USD from the list
 * given to setProducts. Call setPurchaseListener and setProducts before purchases arrive, or
 * purchases are not dispatched and events are not logged.
 */
package com.valtabex.android.main.app.billing

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.facebook.appevents.AppEventsLogger
import com.valtabex.android.R
import com.valtabex.android.main.mvp.model.entity.ConsumeRes
import com.valtabex.android.main.mvp.model.entity.Product
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.util.Currency

class BillingManager private constructor() : PurchasesUpdatedListener, PurchaseHistoryResponseListener {
    /**
     * Becomes true only after a setup that returns OK. Until then, every call opens a fresh
     * connection through connectThen.
     */
    private var connected = false
    private val TAG = BillingManager::class.java.name
    /**
     * The client is built on the application context with this class as its
     * PurchasesUpdatedListener, so every purchase update from Play lands in onPurchasesUpdated.
     */
    private val billingClient = BillingClient.newBuilder(Utils.getApp())
        .enablePendingPurchases()
        .setListener(this)
        .build()

    /**
     * Only key 1 is written (by setPurchaseListener) and used for dispatch. Key 2 is only read
     * inside a log message.
     */
    private val listeners = mutableMapOf<Int, BillingEventListener>()
    /**
     * Used as a set: each token maps to itself, so isTokenAbsent can test presence by checking the
     * looked-up value for emptiness.
     */
    private val tokens = mutableMapOf<String, String>()
    private val eventsLogger = AppEventsLogger.newLogger(Utils.getApp())
    /**
     * Supplies usd_price by product_id for analytics. A purchase whose SKU is missing here still
     * reaches the listener, but no revenue event is logged for it.
     */
    private val products = mutableListOf<Product>()

    companion object {
        private var instance: BillingManager? = null
        @JvmStatic
        fun getInstance() = instance ?: synchronized(BillingManager::class.java) {
            instance ?: BillingManager().also { instance = it }
        }
    }

    /** The same instance under the name Java callers also use: BillingManager.Holder.getInstance(). */
    object Holder {
        @JvmStatic
        fun getInstance() = BillingManager.getInstance()
    }


    /**
     * Runs the action at once when already connected. Otherwise the action is deferred until setup
     * succeeds.
     */
    private fun runWhenConnected(runnable: Runnable) {
        if (connected) {
            runnable.run()
        } else {
            connectThen(runnable)
        }
    }

    /**
     * If setup fails, the runnable is dropped and nothing but the log line records it, so callers
     * get no callback in that case.
     */
    private fun connectThen(runnable: Runnable) {
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {
                LogUtils.eTag(TAG, "onBillingServiceDisconnected")
            }

            override fun onBillingSetupFinished(bg: BillingResult?) {
                LogUtils.eTag(TAG, "onBillingSetupFinished code:" + bg?.responseCode)
                // Response code 0 is BillingResponseCode.OK. Any other code, or a null result,
                // leaves the manager unconnected.
                if (bg != null && bg.responseCode == 0) {
                    connected = true
                    runnable.run()
                }
            }
        })
    }


    private fun queryPurchaseHistoryAsync() {
        LogUtils.eTag(TAG, "queryPurchaseHistoryAsync start")
        runWhenConnected(Runnable {

            // Wraps the callback API in an Observable. The list is emitted only on OK, and the
            // stream completes either way. flatMap then splits it into single records, which are
            // delivered on the main thread. Because a lambda is passed here, the class's own
            // onPurchaseHistoryResponse override does not receive this result.
            Observable.create<List<PurchaseHistoryRecord>> { emitt ->
                billingClient.queryPurchaseHistoryAsync(
                    "inapp"
                ) { billingResult, list ->
                    if (billingResult.responseCode == 0) emitt.onNext(list)
                    emitt.onComplete()
                }
            }
                .subscribeOn(Schedulers.io())
                .flatMap { Observable.fromIterable(it) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {

                        LogUtils.eTag(TAG, "queryPurchaseHistoryAsync end : ${it.originalJson}")
                        listeners[1]?.onPurchaseHistoryResponse(it)
                    }
                )
        })
    }

    private fun queryPurchases() {
        LogUtils.eTag(TAG, "queryPurchases start")
        runWhenConnected(Runnable {
            // Both product types are queried in turn with the synchronous queryPurchases. A
            // failing type is only logged and does not stop the other.
            listOf(
                "inapp",
                "subs"
            ).forEach { type ->
                val purchasesResult = billingClient.queryPurchases(type)
                LogUtils.eTag(TAG, "queryPurchases responseCode:" + purchasesResult.responseCode)
                if (purchasesResult.responseCode == 0) {
                    purchasesResult.purchasesList.forEach {
                        LogUtils.eTag(TAG, "queryPurchases : ${it.originalJson}")
                    }
                    // Owned purchases go through the same handling as fresh updates
                    val fakeResult = BillingResult.newBuilder()
                        .setResponseCode(0)
                        .build()
                    // Replaying owned purchases through a synthetic OK result sends them to the
                    // listener again and logs the analytics events again for each one.
                    onPurchasesUpdated(fakeResult, purchasesResult.purchasesList)
                }
            }
        })
    }

    fun refreshPurchases() {
        queryPurchases()
    }

    /**
     * Handles history results delivered through the interface. On OK with a non-null list, each
     * record is forwarded to the key-1 listener.
     */
    override fun onPurchaseHistoryResponse(billingResult: BillingResult?, purchases: MutableList<PurchaseHistoryRecord>?) {
        LogUtils.eTag(TAG, "queryPurchaseHistoryAsync responseCode:" + billingResult?.responseCode)
        if (
            billingResult != null &&
            billingResult.responseCode == 0 &&
            purchases != null
        ) {
            for (purchase in purchases) {
                LogUtils.eTag(
                    TAG,
                    "onPurchaseHistoryResponse : ${purchase.originalJson}, updatedListeners[2]:${listeners[2]}"
                )
                listeners[1]?.onPurchaseHistoryResponse(purchase)
            }
        }
    }

    /**
     * Analytics are logged right after the flow is launched, before the user completes or cancels
     * it. So the initiated-checkout event marks the start of checkout, not a sale.
     */
    fun launchBillingFlow(skuDetails: SkuDetails?) {
        runWhenConnected(Runnable {
            billingClient.launchBillingFlow(
                ActivityUtils.getTopActivity(),
                BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build()
            )
            if (skuDetails != null) {
                LogUtils.dTag(TAG, "launchBillingFlow : ${skuDetails.originalJson}")
                // The event is logged only when the SKU is in products, because its USD price
                // comes from there.
                val p = products.firstOrNull { it1 -> it1.product_id == skuDetails.sku }
                if (p != null) {
                    val b = Bundle()
                    b.putString("fb_currency", "USD")
                    b.putString("fb_content_id", skuDetails.sku)
                    b.putString("fb_content_type", skuDetails.type)
                    eventsLogger.logEvent("fb_mobile_initiated_checkout", p.usd_price, b)

                    val event = BranchEvent(BRANCH_STANDARD_EVENT.INITIATE_PURCHASE)
                        .setCurrency(CurrencyType.USD)
                        .addContentItems(
                            BranchUniversalObject().setContentMetadata(
                                ContentMetadata().setPrice(
                                    p.usd_price,
                                    CurrencyType.USD
                                ).setSku(skuDetails.sku)
                            )
                        )
                        .addCustomDataProperty(
                            "purchase_type",
                            if (skuDetails.sku == "com.valtabex.android_lifetime")
                                "subs"
                            else skuDetails.type
                        )

                    event.logEvent(ActivityUtils.getTopActivity() as Activity?)
                }
            }
        })
    }

    /**
     * Replaces any earlier listener, so only one receiver of purchase events exists at a time.
     */
    fun setPurchaseListener(value: BillingEventListener) {
        listeners[1] = value
    }

    fun saveToken(token: String) {
        tokens[token] = token
    }

    fun consumeAsync(
        token: String,
        listener: ConsumeResponseListener
    ) {
        // The developer payload is the user_id stored in shared preferences, turned into a string.
        // The result goes straight to the caller's listener.
        runWhenConnected(Runnable {
            billingClient.consumeAsync(
                ConsumeParams.newBuilder()
                    .setPurchaseToken(token)
                    .setDeveloperPayload(SPStaticUtils.getInt("user_id").toString())
                    .build(),
                listener
            )
        })
    }


    fun acknowledgePurchase(token: String, listener: AcknowledgePurchaseResponseListener) {
        // Same deferred-connection pattern and payload as consumeAsync. The outcome is reported
        // only to the given listener.
        runWhenConnected(Runnable {
            billingClient.acknowledgePurchase(
                AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(token)
                    .setDeveloperPayload(SPStaticUtils.getInt("user_id").toString())
                    .build(),
                listener
            )
        })

    }

    /**
     * Records the token first, so isTokenAbsent reports it as handled even if later steps return
     * early. For example, a res with add_vip_time 0 leaves user_is_vip untouched, while a null res
     * counts as 0 and also skips the toast.
     */
    fun handlePurchaseResult(productId: String, token: String, res: ConsumeRes?) {

        saveToken(token)

        if ((res?.add_vip_time ?: 0) > 0) {
            SPStaticUtils.put("user_is_vip", true)
        }

        // No toast is shown once the lifetime flag is set, or when res is null.
        if (!SPStaticUtils.getBoolean("user_is_life_vip") && res != null) {
            // The when yields the string resource to show. For example, com.valtabex.android_2920
            // shows the three-month message. The lifetime-style branches show their own toast, set
            // the lifetime flag and return from the whole method. Unknown IDs return without any
            // toast.
            ToastUtils.showShort(
                when (productId) {
                    "com.valtabex.android_6090" -> R.string.you_have_6_month_vip
                    "com.valtabex.android_2920" -> R.string.you_have_3_month_vip
                    "com.valtabex.android_1140" -> R.string.you_have_1_month_vip
                    "com.valtabex.android_560" -> R.string.you_have_7_days_vip
                    "com.valtabex.android_lifetime" -> {
                        ToastUtils.showShort(R.string.you_have_lefttim_vip)
                        SPStaticUtils.put("user_is_life_vip", true)
                        return
                    }
                    "com.valtabex.android_20000" -> {
                        ToastUtils.showShort(R.string.you_have_lefttime_free_vip)
                        SPStaticUtils.put("user_is_life_vip", true)
                        return
                    }
                    else -> {
                        return
                    }

                }
            )
        }
    }

    /**
     * Copies into the internal list, so later changes to the caller's list do not affect price
     * lookups.
     */
    fun setProducts(products: List<Product>) {
        this.products.clear()
        this.products.addAll(products)
    }

    fun querySkuDetails(
        skuLists: List<String>,
        type: String,
        listener: SkuDetailsResponseListener
    ) {
        LogUtils.eTag(TAG, "skuList:${skuLists}}")
        // Results go straight to the caller's SkuDetailsResponseListener. This class keeps none of
        // them.
        runWhenConnected(Runnable {
            billingClient.querySkuDetailsAsync(
                SkuDetailsParams.newBuilder()
                    .setSkusList(skuLists)
                    .setType(type)
                    .build(),
                listener
            )
        })
    }

    /**
     * Always opens a new connection, even if already connected. Once setup succeeds,
     * refreshPurchases runs at once because connected is true, and history is then queried as
     * well.
     */
    fun restorePurchases() {
        connectThen(Runnable {
            refreshPurchases()
            queryPurchaseHistoryAsync()
        })
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult?,
        purchases: MutableList<Purchase>?
    ) {
        // Canceled, failed or empty updates are ignored without any callback to the listener.
        if (
            billingResult != null &&
            billingResult.responseCode == 0 &&
            purchases != null
        ) {
            for (purchase in purchases) {
                LogUtils.eTag(TAG, "onPurchasesUpdated : ${purchase.originalJson}")

                // A purchase counts as a subscription only if its SKU contains the text "month".
                // com.valtabex.android_lifetime has no such text, so it takes the in-app branch.
                if (purchase.sku.contains("month")) {
                    if (purchase.isAcknowledged) {
                        // This returns from the whole method, not just this iteration, so any
                        // purchases after this one in the list are left unprocessed when
                        // purchase.isAcknowledged is true.
                        return
                    }
                    listeners[1]?.onPurchaseSuccessed(purchase, "subs")

                    // The Facebook Subscribe event and the Branch SUBSCRIBE event both use the USD
                    // price from products and the Play order ID as transaction ID.
                    products.firstOrNull { it.product_id == purchase.sku }?.let {
                        val b = Bundle()
                        b.putString("fb_currency", "USD")
                        b.putString("fb_order_id", purchase.orderId)
                        eventsLogger.logEvent("Subscribe", it.usd_price, b)

                        BranchEvent(BRANCH_STANDARD_EVENT.SUBSCRIBE)
                            .setCurrency(CurrencyType.USD)
                            .setRevenue(it.usd_price)
                            .setTransactionID(purchase.orderId)
                            .addContentItems(
                                BranchUniversalObject().setContentMetadata(
                                    ContentMetadata().setPrice(
                                        it.usd_price,
                                        CurrencyType.USD
                                    ).setSku(purchase.sku)
                                )
                            )
                            .addCustomDataProperty(
                                "purchase_type",
                                "subs"
                            ).logEvent(ActivityUtils.getTopActivity() as Activity?)
                    }
                } else {
                    // In-app purchases are dispatched without any acknowledged check, so replays
                    // from queryPurchases reach the listener each time.
                    listeners[1]?.onPurchaseSuccessed(purchase, "inapp")

                    products.firstOrNull { it.product_id == purchase.sku }?.let {
                        val b = Bundle()
                        b.putString("fb_content_id", purchase.sku)
                        // logPurchase takes a BigDecimal and a Currency, so usd_price is converted
                        // here rather than passed as a double.
                        eventsLogger.logPurchase(
                            BigDecimal.valueOf(it.usd_price),
                            Currency.getInstance("USD"),
                            b
                        )

                        // Every in-app SKU except lifetime is logged to Branch as PURCHASE.
                        // Lifetime is logged as SUBSCRIBE with purchase_type subs, the same tag
                        // launchBillingFlow uses.
                        if (purchase.sku != "com.valtabex.android_lifetime") {
                            BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE)
                                .setCurrency(CurrencyType.USD)
                                .setRevenue(it.usd_price)
                                .setTransactionID(purchase.orderId)
                                .addContentItems(
                                    BranchUniversalObject().setContentMetadata(
                                        ContentMetadata().setPrice(
                                            it.usd_price,
                                            CurrencyType.USD
                                        ).setSku(purchase.sku)
                                    )
                                )
                                .addCustomDataProperty(
                                    "purchase_type",
                                    "inapp"
                                ).logEvent(ActivityUtils.getTopActivity() as Activity?)
                        } else {
                            BranchEvent(BRANCH_STANDARD_EVENT.SUBSCRIBE)
                                .setCurrency(CurrencyType.USD)
                                .setRevenue(it.usd_price)
                                .setTransactionID(purchase.orderId)
                                .addContentItems(
                                    BranchUniversalObject().setContentMetadata(
                                        ContentMetadata().setPrice(
                                            it.usd_price,
                                            CurrencyType.USD
                                        ).setSku(purchase.sku)
                                    )
                                )
                                .addCustomDataProperty(
                                    "purchase_type",
                                    "subs"
                                ).logEvent(ActivityUtils.getTopActivity() as Activity?)
                        }
                    }

                }


            }
        }
    }

    /**
     * An unknown token looks up null, which TextUtils.isEmpty treats as empty, so the method
     * returns true. After saveToken("abc"), isTokenAbsent("abc") returns false.
     */
    fun isTokenAbsent(token: String): Boolean {
        return TextUtils.isEmpty(tokens[token])
    }

    /**
     * Removes the purchase listener as well, so later purchase updates are logged for analytics
     * but reach no receiver until setPurchaseListener is called again.
     */
    fun clearListeners() {
        listeners.clear()
    }
}
