/*
 * Reacts to three kinds of Play Billing results for one BillingManager: the fetched subscription
 * products, purchase updates, and a query of existing purchases. Fetched products replace the
 * manager's products list. The manager's productsLoaded is completed after every fetch, successful
 * or not, so code waiting on it is released either way. Purchase updates close the BillingActivity
 * held in the manager's purchaseCallback with a toast, except on user cancellation or when
 * handlePurchases returns false.
 */
package app.billing;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import billing.BillingManager;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.sdk.billinglibrary.BillingActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

import app.util.AnimationUtils2;

import app.network.InputContentWrapper;

/** Handles the results of the billing manager's requests to Google Play. */
public final class BillingResponseHandler {

  public final BillingManager manager;

  public BillingResponseHandler(BillingManager manager) {
    this.manager = manager;
  }

  public void onSubscriptionsFetched(BillingResult result, List skuList) {
    BillingManager billingManager = manager;
    Intrinsics.checkNotNullParameter(billingManager, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    int responseCode = result.getResponseCode();
    // 0 is the library's OK response code; any other code leaves the previous products in place.
    if (responseCode == 0) {
      Log.d("MYTAG (Billing)", "Fetched " + skuList.size() + " SUBS");
      // The list is cleared and refilled in place, so it must be an ArrayList or the cast throws.
      ArrayList arrayList = (ArrayList) billingManager.products;
      arrayList.clear();
      ArrayList nonNullSkus = new ArrayList<>();
      for (Object sku : skuList) {
        if (sku != null) {
          nonNullSkus.add(sku);
        }
      }
      // The label lets the currency check jump to the next product after its first matching
      // pricing phase.
      products:
      for (ProductDetails item : (ArrayList<ProductDetails>) nonNullSkus) {
        // Each product is kept whatever its currency; the scan below only sets a preference.
        arrayList.add(item);

        String currency;
        List subOffers = item.getSubscriptionOfferDetails();
        if (subOffers != null && !subOffers.isEmpty()) {
          Iterator iterator = subOffers.iterator();
          while (iterator.hasNext()) {
            ProductDetails.SubscriptionOfferDetails subOffer = (ProductDetails.SubscriptionOfferDetails) iterator.next();
            List pricePhaseList = subOffer.getPricingPhases().getPricingPhaseList();
            Intrinsics.checkNotNullExpressionValue(pricePhaseList, "subOffer.pricingPhases.pricingPhaseList");
            if (pricePhaseList.isEmpty()) continue;
            Iterator iterator2 = pricePhaseList.iterator();
            while (iterator2.hasNext()) {
              ProductDetails.PricingPhase pricePhase = (ProductDetails.PricingPhase) iterator2.next();
              List<String> currencyCodes = SupportedCurrencies.currencyCodes;
              String priceCurrencyCode = pricePhase.getPriceCurrencyCode();
              Intrinsics.checkNotNullExpressionValue(priceCurrencyCode, "it.priceCurrencyCode");
              // Locale.ROOT keeps the upper-casing independent of the device language; for
              // example, "inr" becomes "INR" and matches the supported list.
              currency = priceCurrencyCode.toUpperCase(Locale.ROOT);
              Intrinsics.checkNotNullExpressionValue(currency, "this as java.lang.String).toUpperCase(Locale.ROOT)");
              if (!currencyCodes.contains(currency)) continue;
              SharedPreferences sharedPreferences = AppPreferences.preferences;
              if (sharedPreferences == null) {
                Intrinsics.throwUninitializedPropertyAccessException("preferences");
                throw null;
              }
              SharedPreferences.Editor edit = sharedPreferences.edit();
              if (edit != null) {
                // Unlike the startup path, this overwrites any existing "subscribed" value.
                SharedPreferences.Editor updatedEditor = edit.putString("subscribed", "NOT_SUPPORTED");
                if (updatedEditor != null) {
                  updatedEditor.apply();
                }
              }
              continue products;
            }
          }
        }
      }
    } else {
      Log.d("MYTAG (Billing)", "Failed to fetch " + skuList.size() + " SUBS!");
    }
    billingManager.productsLoaded.complete();
  }

  public void onPurchasesUpdated(BillingResult result, List list) {
    BillingManager billingManager = manager;
    Intrinsics.checkNotNullParameter(billingManager, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    int responseCode = result.getResponseCode();
    // Response code 1 is the library's user-cancelled code and leaves the screen open. Any other
    // failure, or an OK code with a null list, shows the first message, runs closeAction and
    // finishes the activity.
    if (responseCode != 0 || list == null) {
      if (responseCode != 1) {
        // With no purchase callback there is no activity to close, and the result is dropped
        // silently.
        InputContentWrapper inputContentWrapper = (InputContentWrapper) billingManager.purchaseCallback;
        if (inputContentWrapper != null) {
          BillingActivity billingActivity = (BillingActivity) inputContentWrapper.value;
          Toast.makeText(billingActivity.getApplicationContext(), 2131886516, 1).show();
          Runnable onFinished = AnimationUtils2.closeAction;
          if (onFinished != null) {
            onFinished.run();
          }
          billingActivity.finish();
        }
      }
    } else if (billingManager.handlePurchases(list)) {
      InputContentWrapper inputContentWrapper2 = (InputContentWrapper) billingManager.purchaseCallback;
      if (inputContentWrapper2 != null) {
        BillingActivity billingActivity2 = (BillingActivity) inputContentWrapper2.value;
        Toast.makeText(billingActivity2.getApplicationContext(), 2131886515, 1).show();
        Runnable onFinished2 = AnimationUtils2.closeAction;
        if (onFinished2 != null) {
          onFinished2.run();
        }
        billingActivity2.finish();
      }
    }
  }

  public void onPurchasesQueried(BillingResult result, List list) {
    BillingManager billingManager = manager;
    Intrinsics.checkNotNullParameter(billingManager, "this$0");
    Intrinsics.checkNotNullParameter(result, "result");
    // Unlike onPurchasesUpdated, a null list is rejected here with an exception before the
    // response code is checked.
    Intrinsics.checkNotNullParameter(list, "list");
    int responseCode = result.getResponseCode();
    if (responseCode == 0) {
      // The return value of handlePurchases is ignored, and the log line is written for every OK
      // result.
      billingManager.handlePurchases(list);
      Log.d("MYTAG (Billing)", "Purchases are acknowledged!");
    } else {
      Log.d("MYTAG (Billing)", "Failed to query purchases: " + responseCode + " | " + result.getDebugMessage());
    }
  }
}
