// Stand-in for Google Play Billing Library 1.x: what a billing flow buys (product id and kind).
package com.android.billingclient.api;

public final class BillingFlowParams {
    private String sku;
    private String skuType;

    private BillingFlowParams() {}

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getSku() {
        return sku;
    }

    public String getSkuType() {
        return skuType;
    }

    /**
     * Only the product id and kind can be set; the library's 1.x builder also takes an account id
     * and an old product to replace.
     */
    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        public Builder setSku(String sku) {
            params.sku = sku;
            return this;
        }

        public Builder setType(String type) {
            params.skuType = type;
            return this;
        }

        public BillingFlowParams build() {
            BillingFlowParams built = new BillingFlowParams();
            built.sku = params.sku;
            built.skuType = params.skuType;
            return built;
        }
    }
}
