// Stand-in for the Play Billing client (com.android.billingclient:billing, class BillingClient).
// The real client binds to the Play Store app, which this build can't have. This one keeps the
// client's public API (only the members the app calls), serves product details from a small
// catalogue file that ships with the app (assets/billing/catalogue.json) and answers unpaid:
// the account owns no purchases, and a purchase flow ends with USER_CANCELED. Only a test's own
// call to setPaidForTest(...) makes it answer paid. Results arrive on the main thread, as with the
// real client.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ERROR = 6;
        int DEVELOPER_ERROR = 5;
        int FEATURE_NOT_SUPPORTED = -2;
    }

    public interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    public interface ProductType {
        String SUBS = "subs";
    }

    static final String CATALOGUE_ASSET = "billing/catalogue.json";

    private static final int DISCONNECTED = 0;
    private static final int CONNECTING = 1;
    private static final int CONNECTED = 2;

    /** Product the account owns; null while unpaid. Set only through setPaidForTest. */
    private static volatile String paidProductId;
    private static volatile Purchase ownedPurchase;
    private static volatile String catalogueOverride;

    private final Context context;
    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile int state = DISCONNECTED;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.purchasesUpdatedListener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Test hook, never called by app code: with a product id the account owns that product and
     * purchase flows end paid; null makes the stand-in answer unpaid again.
     */
    public static void setPaidForTest(String productId) {
        paidProductId = productId;
        ownedPurchase = productId == null ? null : new Purchase(productId, "stand-in-token-" + productId, false);
    }

    /**
     * Test hook, never called by app code: serves this catalogue JSON instead of the shipped
     * assets/billing/catalogue.json; null restores the shipped file.
     */
    public static void setCatalogueForTest(String json) {
        catalogueOverride = json;
    }

    public boolean isReady() {
        return state == CONNECTED;
    }

    public void startConnection(final BillingClientStateListener listener) {
        if (isReady()) {
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
            return;
        }
        if (state == CONNECTING) {
            listener.onBillingSetupFinished(result(BillingResponseCode.DEVELOPER_ERROR,
                    "Client is already in the process of connecting to billing service."));
            return;
        }
        state = CONNECTING;
        // Unlike the real client, which binds to the Play Store's billing service and can fail or
        // disconnect, this stub always reaches CONNECTED on the next main-looper turn.
        mainHandler.post(() -> {
            state = CONNECTED;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public BillingResult isFeatureSupported(String feature) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }
        // The real client asks the Play Store which features it supports; here subscriptions are
        // always supported and any other feature gives FEATURE_NOT_SUPPORTED.
        if (FeatureType.SUBSCRIPTIONS.equals(feature)) {
            return result(BillingResponseCode.OK, "");
        }
        return result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature is not supported: " + feature);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, final PurchasesResponseListener listener) {
        if (!isReady()) {
            final BillingResult error = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
            mainHandler.post(() -> listener.onQueryPurchasesResponse(error, new ArrayList<>()));
            return;
        }
        final List<Purchase> purchases = new ArrayList<>();
        Purchase owned = ownedPurchase;
        // Returns at most the one purchase set by setPaidForTest or bought in a flow, and only for
        // subscription queries, whereas the real client reads the account's purchases from the
        // Play Store.
        if (owned != null && ProductType.SUBS.equals(params.productType)) {
            purchases.add(owned);
        }
        mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, final ProductDetailsResponseListener listener) {
        if (!isReady()) {
            final BillingResult error = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
            mainHandler.post(() -> listener.onProductDetailsResponse(error, new ArrayList<>()));
            return;
        }
        BillingResult answer;
        final List<ProductDetails> found = new ArrayList<>();
        try {
            JSONArray products = new JSONObject(readCatalogue()).getJSONArray("products");
            for (QueryProductDetailsParams.Product wanted : params.productList) {
                for (int i = 0; i < products.length(); i++) {
                    JSONObject product = products.getJSONObject(i);
                    if (wanted.productId.equals(product.getString("productId"))
                            && wanted.productType.equals(product.getString("type"))) {
                        found.add(new ProductDetails(product));
                    }
                }
            }
            answer = result(BillingResponseCode.OK, "");
        } catch (IOException | JSONException e) {
            found.clear();
            answer = result(BillingResponseCode.ERROR, "Product catalogue could not be read: " + e);
        }
        final BillingResult response = answer;
        mainHandler.post(() -> listener.onProductDetailsResponse(response, found));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        }
        // Unlike the real client, no purchase screen opens and the activity argument goes unused;
        // only the first product in the params is used.
        final String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        mainHandler.post(() -> {
            if (paidProductId == null) {
                purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "The purchase flow ended without a payment."), null);
            } else {
                Purchase bought = new Purchase(productId, "stand-in-token-" + productId, false);
                ownedPurchase = bought;
                purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.OK, ""), Collections.singletonList(bought));
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, final AcknowledgePurchaseResponseListener listener) {
        final BillingResult answer;
        if (!isReady()) {
            answer = result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
        } else {
            Purchase owned = ownedPurchase;
            // Checked only against the single owned purchase held in this process, rather than
            // sent to Google Play as the real client does.
            if (owned != null && owned.getPurchaseToken().equals(params.purchaseToken)) {
                owned.acknowledged = true;
                answer = result(BillingResponseCode.OK, "");
            } else {
                answer = result(BillingResponseCode.ERROR, "Unknown purchase token.");
            }
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    private String readCatalogue() throws IOException {
        String override = catalogueOverride;
        if (override != null) {
            return override;
        }
        try (InputStream in = context.getAssets().open(CATALOGUE_ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            this.pendingPurchasesEnabled = true;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }
            return new BillingClient(context, listener);
        }
    }
}
