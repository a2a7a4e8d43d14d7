// Stand-in for Google Play Billing Library 1.x: the client behind BillingClient.newBuilder(), which
// hands every call to the Play Store of stubs.billing.PlayStore (the one there at the time of the
// call, while connected) and answers on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.billing.PlayStore;

final class StoreBillingClient extends BillingClient {
    private final Context context;
    private final PurchasesUpdatedListener purchasesListener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean connected;

    StoreBillingClient(Context context, PurchasesUpdatedListener purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }

    /** The Play Store while connected to one, else null. */
    private synchronized PlayStore.Store store() {
        return connected ? PlayStore.connect(context) : null;
    }

    @Override
    public boolean isReady() {
        return store() != null;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Connection is settled at once on the calling thread, and onBillingServiceDisconnected is
        // never called here, whereas the library binds to the Play Store service asynchronously
        // and reports a lost connection through that callback.
        boolean reached = PlayStore.connect(context) != null;
        synchronized (this) {
            connected = reached;
        }
        int code = reached ? BillingResponse.OK : BillingResponse.BILLING_UNAVAILABLE;
        main.post(() -> listener.onBillingSetupFinished(code));
    }

    @Override
    public synchronized void endConnection() {
        connected = false;
    }

    @Override
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        PlayStore.Store current = store();
        if (current == null) {
            main.post(() -> purchasesListener.onPurchasesUpdated(BillingResponse.SERVICE_DISCONNECTED, null));
            return BillingResponse.SERVICE_DISCONNECTED;
        }
        if (params.getSku() == null || params.getSkuType() == null) {
            main.post(() -> purchasesListener.onPurchasesUpdated(BillingResponse.DEVELOPER_ERROR, null));
            return BillingResponse.DEVELOPER_ERROR;
        }
        // The activity is ignored and the purchase completes at once through the store, whereas
        // the library opens a Play Store purchase screen and reports the outcome only after the
        // user acts.
        Purchase purchase = current.buy(context.getPackageName(), params.getSku(), params.getSkuType());
        if (purchase == null) {
            main.post(() -> purchasesListener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        } else {
            List<Purchase> bought = Collections.singletonList(purchase);
            main.post(() -> purchasesListener.onPurchasesUpdated(BillingResponse.OK, bought));
        }
        return BillingResponse.OK;
    }

    @Override
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        PlayStore.Store current = store();
        if (current == null) {
            main.post(() -> listener.onSkuDetailsResponse(BillingResponse.SERVICE_DISCONNECTED, null));
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            SkuDetails found = current.details(sku, params.getSkuType());
            if (found != null) details.add(found);
        }
        main.post(() -> listener.onSkuDetailsResponse(BillingResponse.OK, details));
    }

    @Override
    public void queryPurchaseHistoryAsync(String skuType, PurchaseHistoryResponseListener listener) {
        PlayStore.Store current = store();
        if (current == null) {
            main.post(() -> listener.onPurchaseHistoryResponse(BillingResponse.SERVICE_DISCONNECTED, null));
            return;
        }
        List<Purchase> history = current.history(context.getPackageName(), skuType);
        main.post(() -> listener.onPurchaseHistoryResponse(BillingResponse.OK, history));
    }
}
