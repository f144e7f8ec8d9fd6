/**
 * Stand-in for the Play Store's record of purchases, as the API server asks it. Placeholder until
 * the Play Billing stand-in brings its own file: no purchase is paid.
 */
package playstore;

public final class PlayStore {

    private PlayStore() {
    }

    public static boolean isPaid(String purchaseToken, String sku) {
        return false;
    }
}
