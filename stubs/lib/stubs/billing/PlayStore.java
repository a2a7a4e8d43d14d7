// Stand-in for the Google Play Store app, the host that Play Billing talks to. Outside tests there
// is no Play Store here (as on a device without it, or under Robolectric): a billing connection
// fails with BILLING_UNAVAILABLE and nothing can be bought, so billing answers unpaid.
// The only ways to reach a store are the test hooks setPaidForTests(true) and setCancellingForTests(),
// which only test code calls; no setting, start flag or date turns them on.
package stubs.billing;

import android.content.Context;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class PlayStore {

    /** What a reachable Play Store does for the billing client. */
    public interface Store {
        /** The store details of sku, or null when the store does not sell it. */
        SkuDetails details(String sku, String skuType);

        /** Buys sku for packageName; null when the buyer cancels. */
        Purchase buy(String packageName, String sku, String skuType);

        /** The purchases of packageName of that kind, oldest first. */
        List<Purchase> history(String packageName, String skuType);
    }

    private static volatile Store store;

    private PlayStore() {}

    /** The store a billing client reaches, or null when there is none. */
    public static Store connect(Context context) {
        return store;
    }

    /**
     * TEST HOOK, for test code only. true: a Play Store that completes every purchase a user starts
     * (a test purchase, no money) and remembers it for the purchase history; false: no store, the
     * state outside tests.
     */
    public static void setPaidForTests(boolean paid) {
        store = paid ? new TestStore(false) : null;
    }

    /** TEST HOOK, for test code only: a reachable Play Store whose buyer cancels every purchase. */
    public static void setCancellingForTests() {
        store = new TestStore(true);
    }

    /** A store that sells every product and completes each purchase, or whose buyer cancels each. */
    private static final class TestStore implements Store {
        private final List<Purchase> bought = new ArrayList<>();
        private final boolean buyerCancels;
        private int orders;

        TestStore(boolean buyerCancels) {
            this.buyerCancels = buyerCancels;
        }

        @Override
        public SkuDetails details(String sku, String skuType) {
            try {
                return new SkuDetails(new JSONObject()
                        .put("productId", sku)
                        .put("type", skuType)
                        .put("title", sku)
                        .put("price", "")
                        .put("price_amount_micros", 0)
                        .put("price_currency_code", "USD")
                        .toString());
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        public synchronized Purchase buy(String packageName, String sku, String skuType) {
            if (buyerCancels) return null;
            try {
                Purchase purchase = new Purchase(new JSONObject()
                        .put("orderId", "GPA.TEST-" + (++orders))
                        .put("packageName", packageName)
                        .put("productId", sku)
                        .put("type", skuType)
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", 0)
                        .put("purchaseToken", UUID.randomUUID().toString())
                        .put("autoRenewing", "subs".equals(skuType))
                        .toString(), "");
                bought.add(purchase);
                return purchase;
            } catch (JSONException e) {
                return null;
            }
        }

        @Override
        public synchronized List<Purchase> history(String packageName, String skuType) {
            List<Purchase> out = new ArrayList<>();
            for (Purchase purchase : bought) {
                try {
                    JSONObject json = new JSONObject(purchase.getOriginalJson());
                    if (packageName.equals(json.optString("packageName")) && skuType.equals(json.optString("type"))) {
                        out.add(purchase);
                    }
                } catch (JSONException ignored) {
                }
            }
            return out;
        }
    }
}
