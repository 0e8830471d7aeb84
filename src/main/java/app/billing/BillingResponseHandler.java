package app.billing;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.sdk.billinglibrary.BillingActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import manager.BillingManager;

import prefs.AppPreferences;

import utils.AnimationUtils2;

import wrapper.InputContentWrapper;

/** Handles the results of the billing manager's requests to Google Play. */
public final class BillingResponseHandler {

  public final BillingManager manager;

  public BillingResponseHandler(BillingManager manager) {
    this.manager = manager;
  }

  /**
   * Replaces the manager's product list with the fetched products, then signals productsLoaded
   * even on failure so waiters are not left blocked.
   */
  public void onSubscriptionsFetched(o1.e_2 result, ArrayList skuList) {
    BillingManager billingManager = manager;
    r4.g.e(billingManager, "this$0");
    r4.g.e(result, "result");
    int responseCode = result.b;
    if (responseCode == 0) {
      Log.d("MYTAG (Billing)", "Fetched " + skuList.size() + " SUBS");
      ArrayList arrayList = (ArrayList) billingManager.products;
      arrayList.clear();
      // Null entries are dropped before storing, so the product list never holds null.
      ArrayList nonNullSkus = new ArrayList<>();
      for (Object sku : skuList) {
        if (sku != null) {
          nonNullSkus.add(sku);
        }
      }
      products:
      for (o1.i_2 item : (ArrayList<o1.i_2>) nonNullSkus) {
        // The product is added before its currency check, so products in listed currencies stay in
        // the list.
        arrayList.add(item);

        String currency;
        ArrayList subOffers = item.h;
        if (subOffers != null && !subOffers.isEmpty()) {
          Iterator iterator = subOffers.iterator();
          while (iterator.hasNext()) {
            o1.h subOffer = (o1.h) iterator.next();
            ArrayList pricePhaseList = (ArrayList) subOffer.b.h;
            r4.g.d(pricePhaseList, "subOffer.pricingPhases.pricingPhaseList");
            if (pricePhaseList.isEmpty()) continue;
            Iterator iterator2 = pricePhaseList.iterator();
            while (iterator2.hasNext()) {
              o1.g pricePhase = (o1.g) iterator2.next();
              List<String> currencyCodes = SupportedCurrencies.currencyCodes;
              String priceCurrencyCode = pricePhase.b;
              r4.g.d(priceCurrencyCode, "it.priceCurrencyCode");
              // Locale.ROOT keeps the upper-casing independent of the device language, for example
              // "inr" becomes "INR".
              currency = priceCurrencyCode.toUpperCase(Locale.ROOT);
              r4.g.d(currency, "this as java.lang.String).toUpperCase(Locale.ROOT)");
              if (!currencyCodes.contains(currency)) continue;
              SharedPreferences sharedPreferences = AppPreferences.preferences;
              if (sharedPreferences == null) {
                r4.g.g("preferences");
                throw null;
              }
              SharedPreferences.Editor edit = sharedPreferences.edit();
              if (edit != null) {
                SharedPreferences.Editor updatedEditor = edit.putString("subscribed", "NOT_SUPPORTED");
                if (updatedEditor != null) {
                  updatedEditor.apply();
                }
              }
              // One matching price phase is enough; the rest of this product's offers are skipped.
              continue products;
            }
          }
        }
      }
    } else {
      Log.d("MYTAG (Billing)", "Failed to fetch " + skuList.size() + " SUBS!");
    }
    ((y4.j_2) billingManager.productsLoaded).Q();
  }

  public void onPurchasesUpdated(o1.e_2 result, List list) {
    BillingManager billingManager = manager;
    r4.g.e(billingManager, "this$0");
    r4.g.e(result, "result");
    int responseCode = result.b;
    // Response code 1 is a user cancellation and shows nothing; other failures show an error toast
    // and close the screen.
    if (responseCode != 0 || list == null) {
      if (responseCode != 1) {
        InputContentWrapper inputContentWrapper = (InputContentWrapper) billingManager.purchaseCallback;
        if (inputContentWrapper != null) {
          BillingActivity billingActivity = (BillingActivity) inputContentWrapper.target;
          Toast.makeText(billingActivity.getApplicationContext(), 2131886516, 1).show();
          q4.a_2 onFinished = AnimationUtils2.onFinished;
          if (onFinished != null) {
            onFinished.b();
          }
          billingActivity.finish();
        }
      }
    } else if (billingManager.handlePurchases(list)) {
      InputContentWrapper inputContentWrapper2 = (InputContentWrapper) billingManager.purchaseCallback;
      if (inputContentWrapper2 != null) {
        BillingActivity billingActivity2 = (BillingActivity) inputContentWrapper2.target;
        Toast.makeText(billingActivity2.getApplicationContext(), 2131886515, 1).show();
        q4.a_2 onFinished2 = AnimationUtils2.onFinished;
        if (onFinished2 != null) {
          onFinished2.b();
        }
        billingActivity2.finish();
      }
    }
  }

  /**
   * Errors are only logged here, with code and debug message; no UI is touched.
   */
  public void onPurchasesQueried(o1.e_2 result, List list) {
    BillingManager billingManager = manager;
    r4.g.e(billingManager, "this$0");
    r4.g.e(result, "result");
    r4.g.e(list, "list");
    int responseCode = result.b;
    if (responseCode == 0) {
      billingManager.handlePurchases(list);
      Log.d("MYTAG (Billing)", "Purchases are acknowledged!");
    } else {
      Log.d("MYTAG (Billing)", "Failed to query purchases: " + responseCode + " | " + result.c);
    }
  }
}
