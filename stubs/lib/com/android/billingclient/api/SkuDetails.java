// Stand-in for Google Play Billing Library 1.x: a product's store details, kept as the original
// JSON (productId, type, price, price_amount_micros, price_currency_code, title) and read from it,
// so it also survives a Gson round trip (AresPreferences "products").
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    private final String originalJson;

    public SkuDetails(String jsonSkuDetails) throws JSONException {
        new JSONObject(jsonSkuDetails);
        this.originalJson = jsonSkuDetails;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSku() {
        return parsed().optString("productId");
    }

    public String getType() {
        return parsed().optString("type");
    }

    public String getPrice() {
        return parsed().optString("price");
    }

    public long getPriceAmountMicros() {
        return parsed().optLong("price_amount_micros");
    }

    public String getPriceCurrencyCode() {
        return parsed().optString("price_currency_code");
    }

    public String getTitle() {
        return parsed().optString("title");
    }

    private JSONObject parsed() {
        try {
            return new JSONObject(originalJson);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    @Override
    public String toString() {
        return "SkuDetails: " + originalJson;
    }
}
