/**
 * Stand-in for the Google Play Store that Play Billing talks to: a process-wide catalogue of the products the app
 * sells and a registry of its purchases. It never takes a payment: a billing flow only stays pending here, and only
 * a test's own completePurchase call turns it into a paid purchase. The static methods are the store's own side
 * (products, the test-only payment, the check the stand-in API server makes); an instance is one stand-in
 * BillingClient's connection to the store.
 */
package playstore;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public final class PlayStore {

    private static final String PACKAGE_NAME = "com.valtabex.android";

    private static final Map<String, Product> PRODUCTS = new LinkedHashMap<>();
    /** The connection whose billing flow for each SKU waits for payment. */
    private static final Map<String, PlayStore> PENDING_FLOWS = new HashMap<>();
    /** Paid purchases, the oldest first. */
    private static final List<Order> ORDERS = new ArrayList<>();

    private final PurchasesUpdatedListener listener;

    /** A connection that is told of the purchases its billing flows complete. */
    public PlayStore(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /** Registers a product the store sells; type is "inapp" or "subs", price as shown (e.g. "$4.99"). */
    public static synchronized void addProduct(String sku, String type, String price, long priceAmountMicros) {
        if (!BillingClient.SkuType.INAPP.equals(type) && !BillingClient.SkuType.SUBS.equals(type)) {
            throw new IllegalArgumentException("type must be \"inapp\" or \"subs\": " + type);
        }
        PRODUCTS.put(sku, new Product(sku, type, price, priceAmountMicros));
    }

    /**
     * TEST-ONLY: pays the pending billing flow for the SKU, tells the client that launched it
     * (onPurchasesUpdated(OK, [purchase])) and returns the purchase.
     *
     * @throws IllegalStateException when no billing flow for the SKU is pending
     */
    public static Purchase completePurchase(String sku) {
        PlayStore connection;
        Purchase purchase;
        synchronized (PlayStore.class) {
            connection = PENDING_FLOWS.remove(sku);
            if (connection == null) {
                throw new IllegalStateException("no billing flow is pending for " + sku);
            }
            Order order = new Order(PRODUCTS.get(sku));
            ORDERS.add(order);
            purchase = order.purchase();
        }
        BillingResult ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build();
        connection.listener.onPurchasesUpdated(ok, Collections.singletonList(purchase));
        return purchase;
    }

    /** True only for a purchase of the SKU that completePurchase paid. */
    public static synchronized boolean isPaid(String purchaseToken, String sku) {
        Order order = findOrder(purchaseToken);
        return order != null && order.product.sku.equals(sku);
    }

    /** For tests: forgets products, pending flows and purchases. */
    public static synchronized void reset() {
        PRODUCTS.clear();
        PENDING_FLOWS.clear();
        ORDERS.clear();
    }

    /**
     * Starts a billing flow for the SKU on this connection: it stays pending until completePurchase. Answers a
     * BillingClient.BillingResponseCode.
     */
    public int launch(String sku) {
        synchronized (PlayStore.class) {
            if (!PRODUCTS.containsKey(sku)) {
                return BillingClient.BillingResponseCode.ITEM_UNAVAILABLE;
            }
            // A subs order never renews or expires here, so it counts as owned until consumed. On
            // Google Play, a subscription stops being owned once it lapses.
            for (Order order : ORDERS) {
                if (order.product.sku.equals(sku) && !order.consumed) {
                    return BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED;
                }
            }
            PENDING_FLOWS.put(sku, this);
            return BillingClient.BillingResponseCode.OK;
        }
    }

    /** The registered products of the type among the SKUs, in the order asked. */
    public List<SkuDetails> skuDetails(String type, List<String> skus) {
        synchronized (PlayStore.class) {
            List<SkuDetails> details = new ArrayList<>();
            for (String sku : skus) {
                Product product = PRODUCTS.get(sku);
                if (product != null && product.type.equals(type)) {
                    details.add(product.details());
                }
            }
            return details;
        }
    }

    /** Paid purchases of the type not consumed yet, the oldest first. */
    public List<Purchase> owned(String type) {
        synchronized (PlayStore.class) {
            List<Purchase> purchases = new ArrayList<>();
            for (Order order : ORDERS) {
                if (order.product.type.equals(type) && !order.consumed) {
                    purchases.add(order.purchase());
                }
            }
            return purchases;
        }
    }

    /** Every paid purchase of the type, consumed or not, the newest first. */
    public List<PurchaseHistoryRecord> history(String type) {
        synchronized (PlayStore.class) {
            List<PurchaseHistoryRecord> records = new ArrayList<>();
            // Every order of the type is listed, whereas Google Play's purchase history gives only
            // the most recent purchase for each SKU.
            for (int i = ORDERS.size() - 1; i >= 0; i--) {
                Order order = ORDERS.get(i);
                if (order.product.type.equals(type)) {
                    records.add(order.historyRecord());
                }
            }
            return records;
        }
    }

    /** Consumes an owned purchase, attaching the payload when given; ITEM_NOT_OWNED if unknown or consumed. */
    public int consume(String purchaseToken, String developerPayload) {
        synchronized (PlayStore.class) {
            Order order = findOrder(purchaseToken);
            if (order == null || order.consumed) {
                return BillingClient.BillingResponseCode.ITEM_NOT_OWNED;
            }
            // Consuming leaves acknowledged false, so a consumed order's history record still
            // reports acknowledged false. On Google Play, consumption also acknowledges the
            // purchase.
            order.consumed = true;
            order.attach(developerPayload);
            return BillingClient.BillingResponseCode.OK;
        }
    }

    /** Acknowledges an owned purchase, attaching the payload when given; ITEM_NOT_OWNED if unknown or consumed. */
    public int acknowledge(String purchaseToken, String developerPayload) {
        synchronized (PlayStore.class) {
            Order order = findOrder(purchaseToken);
            if (order == null || order.consumed) {
                return BillingClient.BillingResponseCode.ITEM_NOT_OWNED;
            }
            // This only sets the flag. Google Play refunds and revokes a purchase left
            // unacknowledged for three days, but an order here stays owned however long it waits.
            order.acknowledged = true;
            order.attach(developerPayload);
            return BillingClient.BillingResponseCode.OK;
        }
    }

    private static Order findOrder(String purchaseToken) {
        for (Order order : ORDERS) {
            if (order.purchaseToken.equals(purchaseToken)) {
                return order;
            }
        }
        return null;
    }

    private static final class Product {

        final String sku;
        final String type;
        final String price;
        final long priceAmountMicros;

        Product(String sku, String type, String price, long priceAmountMicros) {
            this.sku = sku;
            this.type = type;
            this.price = price;
            this.priceAmountMicros = priceAmountMicros;
        }

        SkuDetails details() {
            try {
                JSONObject json = new JSONObject()
                        .put("productId", sku)
                        .put("type", type)
                        .put("price", price)
                        .put("price_amount_micros", priceAmountMicros);
                return new SkuDetails(json.toString());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static final class Order {

        final Product product;
        final String orderId;
        final String purchaseToken;
        final long purchaseTime = System.currentTimeMillis();
        boolean acknowledged;
        boolean consumed;
        String developerPayload;

        Order(Product product) {
            this.product = product;
            ThreadLocalRandom random = ThreadLocalRandom.current();
            this.orderId = String.format(Locale.ROOT, "GPA.%04d-%04d-%04d-%05d", random.nextInt(10000), random.nextInt(10000),
                    random.nextInt(10000), random.nextInt(100000));
            this.purchaseToken = UUID.randomUUID().toString().replace("-", "")
                    + UUID.randomUUID().toString().replace("-", "");
        }

        void attach(String payload) {
            if (payload != null && !payload.isEmpty()) {
                developerPayload = payload;
            }
        }

        String json() {
            try {
                // Every order is written with purchaseState 0, meaning purchased. Google Play can
                // also report a purchase as pending while a slow payment method settles, which
                // never happens here.
                JSONObject json = new JSONObject()
                        .put("orderId", orderId)
                        .put("packageName", PACKAGE_NAME)
                        .put("productId", product.sku)
                        .put("purchaseTime", purchaseTime)
                        .put("purchaseState", 0)
                        .put("purchaseToken", purchaseToken)
                        .put("acknowledged", acknowledged);
                if (developerPayload != null) {
                    json.put("developerPayload", developerPayload);
                }
                return json.toString();
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        Purchase purchase() {
            try {
                return new Purchase(json());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }

        PurchaseHistoryRecord historyRecord() {
            try {
                return new PurchaseHistoryRecord(json());
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
