package app.billing;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.animation.Animation;
import android.widget.Toast;

import com.sdk.billinglibrary.BillingActivity;

import app.databinding.ActivityBillingBinding;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import prefs.AppPreferences;

/**
 * Runnable that updates the billing screen: it either reveals the close button or fills in the
 * product prices once both products are loaded.
 */
public final class BillingUiUpdater implements Runnable {

  public final BillingActivity activity;
  public final int mode;

  public BillingUiUpdater(BillingActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void run() {
    BillingActivity billingActivity = activity;
    switch (mode) {
      default:
        // Both products must be loaded before any price is shown; otherwise an error toast is
        // shown and the screen closes.
        if (billingActivity.trialSku == null || billingActivity.fullSku == null) {
          Log.d("MYTAG (Billing)", "Activity: Error. Product are null");
          Toast.makeText(billingActivity.getApplicationContext(), 2131886516, 1).show();
          billingActivity.finish();
          return;
        }

        // The loading spinner is stopped and hidden (4 is INVISIBLE) and the content shown (0 is
        // VISIBLE) before texts are filled.
        Animation animation = billingActivity.rotateAnimation;
        if (animation != null) {
          animation.cancel();
        }
        ActivityBillingBinding activityBillingBinding = billingActivity.binding;
        if (activityBillingBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        activityBillingBinding.loadingIndicator.clearAnimation();
        ActivityBillingBinding activityBillingBinding2 = billingActivity.binding;
        if (activityBillingBinding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        activityBillingBinding2.loadingIndicator.setVisibility(4);
        ActivityBillingBinding activityBillingBinding3 = billingActivity.binding;
        if (activityBillingBinding3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        activityBillingBinding3.contentLayout.setVisibility(0);

        ProductDetails trialProduct = billingActivity.trialSku;
        Intrinsics.checkNotNull(trialProduct);
        List trialOffers = trialProduct.getSubscriptionOfferDetails();
        Intrinsics.checkNotNull(trialOffers);
        // Only the first subscription offer of each product is priced; an empty offer list would
        // throw here.
        Object obj = trialOffers.get(0);
        Intrinsics.checkNotNullExpressionValue(obj, "trialSku!!.subscriptionOfferDetails!![0]");
        ProductDetails.SubscriptionOfferDetails trialOffer = (ProductDetails.SubscriptionOfferDetails) obj;

        SkuPriceInfo skuPriceInfo = new SkuPriceInfo(trialOffer);

        ProductDetails fullProduct = billingActivity.fullSku;
        Intrinsics.checkNotNull(fullProduct);
        List fullOffers = fullProduct.getSubscriptionOfferDetails();
        Intrinsics.checkNotNull(fullOffers);
        Object obj2 = fullOffers.get(0);
        Intrinsics.checkNotNullExpressionValue(obj2, "fullSku!!.subscriptionOfferDetails!![0]");
        ProductDetails.SubscriptionOfferDetails fullOffer = (ProductDetails.SubscriptionOfferDetails) obj2;

        SkuPriceInfo skuPriceInfo2 = new SkuPriceInfo(fullOffer);

        ActivityBillingBinding activityBillingBinding4 = billingActivity.binding;
        if (activityBillingBinding4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // The trial texts come from the trial offer's period, price and unit price; the premium
        // texts below use the full offer.
        String string = billingActivity.getString(2131886576, skuPriceInfo.getTrialPeriod());
        activityBillingBinding4.trialTitleText.setText(string);

        ActivityBillingBinding activityBillingBinding5 = billingActivity.binding;
        if (activityBillingBinding5 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String string2 =
            billingActivity.getString(2131886574, skuPriceInfo.getPrice(), skuPriceInfo.getPeriod());
        activityBillingBinding5.trialBillingText.setText(string2);

        ActivityBillingBinding activityBillingBinding6 = billingActivity.binding;
        if (activityBillingBinding6 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String string3 =
            billingActivity.getString(
                2131886575,
                skuPriceInfo.getTrialPeriod(),
                skuPriceInfo.getPeriod(),
                skuPriceInfo.getPrice(),
                skuPriceInfo.getUnitPrice(),
                skuPriceInfo.getUnit());
        activityBillingBinding6.trialDisclaimerText.setText(string3);

        ActivityBillingBinding activityBillingBinding7 = billingActivity.binding;
        if (activityBillingBinding7 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String string4 = billingActivity.getString(2131886573, skuPriceInfo2.getPeriod());
        activityBillingBinding7.premiumTitleText.setText(string4);

        ActivityBillingBinding activityBillingBinding8 = billingActivity.binding;
        if (activityBillingBinding8 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String string5 =
            billingActivity.getString(
                2131886570,
                skuPriceInfo2.getUnitPrice(),
                skuPriceInfo2.getUnit());
        activityBillingBinding8.premiumPriceDetailsText.setText(string5);

        ActivityBillingBinding activityBillingBinding9 = billingActivity.binding;
        if (activityBillingBinding9 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        activityBillingBinding9.premiumPriceText.setText(skuPriceInfo2.getPrice());

        ActivityBillingBinding activityBillingBinding10 = billingActivity.binding;
        if (activityBillingBinding10 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String string6 = billingActivity.getString(2131886572, skuPriceInfo2.getPeriod());
        activityBillingBinding10.premiumBillingText.setText(string6);

        ActivityBillingBinding activityBillingBinding11 = billingActivity.binding;
        if (activityBillingBinding11 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String string7 =
            billingActivity.getString(
                2131886571,
                skuPriceInfo2.getPeriod(),
                skuPriceInfo2.getPrice(),
                skuPriceInfo2.getUnitPrice(),
                skuPriceInfo2.getUnit());
        activityBillingBinding11.premiumDisclaimerText.setText(string7);

        SharedPreferences sharedPreferences = AppPreferences.preferences;
        if (sharedPreferences == null) {
          Intrinsics.throwUninitializedPropertyAccessException("preferences");
          throw null;
        }
        // Recorded only after all texts are set, so it is skipped when products are missing.
        sharedPreferences.edit().putBoolean("first_time", true).apply();
        return;
      // Mode 0 makes the close button usable and visible; clicking it opens the subscription
      // dialog via listener mode 4.
      case 0:
        int i2 = BillingActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(billingActivity, "this$0");
        ActivityBillingBinding activityBillingBinding20 = billingActivity.binding;
        if (activityBillingBinding20 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        activityBillingBinding20.closeButton.setEnabled(true);
        ActivityBillingBinding activityBillingBinding21 = billingActivity.binding;
        if (activityBillingBinding21 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        activityBillingBinding21.closeButton.setVisibility(0);
        ActivityBillingBinding activityBillingBinding22 = billingActivity.binding;
        if (activityBillingBinding22 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        activityBillingBinding22.closeButton.setOnClickListener(
                new BillingClickListener(billingActivity, 4));
        return;
    }
  }
}
