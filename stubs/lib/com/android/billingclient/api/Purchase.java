// Stand-in for Google Play Billing Library 1.x: one purchase as the Play Store reports it, kept as
// its original JSON (productId, purchaseToken, orderId, purchaseTime, ...) and read from it.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    private final String originalJson;
    private final String signature;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        new JSONObject(jsonPurchaseInfo);
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }

    public String getSku() {
        return field("productId");
    }

    public String getPurchaseToken() {
        String token = field("token");
        return token.isEmpty() ? field("purchaseToken") : token;
    }

    public String getOrderId() {
        return field("orderId");
    }

    public long getPurchaseTime() {
        return parsed().optLong("purchaseTime");
    }

    private String field(String name) {
        return parsed().optString(name);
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
        return "Purchase. Json: " + originalJson;
    }
}
