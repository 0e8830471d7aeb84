package billing;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import app.billing.BillingResponseHandler;
import app.network.InputContentWrapper;
import app.util.AnimationUtils2;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

import prefs.AppPreferences;

/**
 * The app's one billing manager: one Play Billing client, the subscription products it loaded, the
 * job that completes once loading has ended (successfully or not) and the purchase callback of the
 * paywall that started a purchase. App.onCreate creates it and keeps it in
 * AnimationUtils2.manager.
 */
public final class BillingManager {

    /**
     * Stored as passed. No method shown here reads it.
     */
    public final int kind;

    /** Purchase results go to BillingResponseHandler.onPurchasesUpdated. */
    public final BillingClient billingClient;

    /** The subscription products last fetched (non-null entries only). */
    public final ArrayList<ProductDetails> products = new ArrayList<>();

    /**
     * Completed once setup has failed, subscriptions turned out unsupported, or the product query
     * answered; BillingReadyWaiter waits on it and the setup callback checks it is still active.
     */
    public final CompletableJob productsLoaded = JobKt.Job(null);

    /** The InputContentWrapper (kind 15) holding the BillingActivity that launched the purchase. */
    public Object purchaseCallback;

    public BillingManager(int kind) {
        this.kind = kind;
        // The handler is built first because the client's purchase listener is bound to it.
        final BillingResponseHandler handler = new BillingResponseHandler(this);
        // Uses the application context, so AnimationUtils2.application must be set before this
        // runs. Play Billing requires enablePendingPurchases before build().
        this.billingClient = BillingClient.newBuilder(AnimationUtils2.application)
                .setListener(handler::onPurchasesUpdated)
                .enablePendingPurchases()
                .build();
    }

    /** Starts the Play purchase screen for the offer; the result goes to callback's activity. */
    public void launchPurchaseFlow(Activity activity, ProductDetails productDetails, String offerToken, InputContentWrapper callback) {
        // Stored before launching, because the result arrives later through the listener and is
        // routed to this callback.
        this.purchaseCallback = callback;
        BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetails)
                .setOfferToken(offerToken)
                .build();
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params))
                .build();
        // Only the launch code is logged here; the purchase outcome comes later through
        // onPurchasesUpdated.
        int code = billingClient.launchBillingFlow(activity, flowParams).getResponseCode();
        Log.d("MYTAG (Billing)", "Purchase flow launched: " + code);
    }

    /**
     * Acknowledges each purchased, not yet acknowledged purchase and stores its product id under
     * "subscribed" in the "billing" preferences. True when at least one purchase is purchased.
     */
    public boolean handlePurchases(List<Purchase> purchases) {
        // An empty list returns false.
        boolean purchased = false;
        for (Purchase purchase : purchases) {
            // Pending or unspecified purchases are skipped: they are not acknowledged, stored or
            // counted.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // Play refunds purchases left unacknowledged for three days. The acknowledgement runs
            // async, and its result is only logged.
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(params, result ->
                        Log.d("MYTAG (Billing)", "Acknowledged: " + result.getResponseCode()));
            }
            SharedPreferences sharedPreferences = AppPreferences.preferences;
            // Only the first product id is stored. Each purchased entry overwrites the key, so the
            // last one wins. apply() writes asynchronously.
            sharedPreferences.edit().putString("subscribed", purchase.getProducts().get(0)).apply();
            purchased = true;
        }
        return purchased;
    }
}
