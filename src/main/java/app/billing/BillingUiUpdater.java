/*
 * Runs one of two updates on the billing screen, chosen by the mode given at construction. Mode 0
 * enables and shows the close button and routes its clicks to BillingClickListener mode 4, which
 * opens the subscription dialog. Any other mode hides the loading spinner, shows the content, and
 * fills seven text views from the first subscription offer of the trial and full products. It then
 * stores first_time as true. That path needs both products loaded and closes the activity with an
 * error toast when either is missing.
 */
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
    // default is written first but still covers every mode other than 0.
    switch (mode) {
      default:
        // Checking both products up front lets the checkNotNull calls further down assume they are
        // set.
        if (billingActivity.trialSku == null || billingActivity.fullSku == null) {
          Log.d("MYTAG (Billing)", "Activity: Error. Product are null");
          Toast.makeText(billingActivity.getApplicationContext(), 2131886516, 1).show();
          billingActivity.finish();
          return;
        }

        // rotateAnimation is cancelled only when it exists.
        Animation animation = billingActivity.rotateAnimation;
        if (animation != null) {
          animation.cancel();
        }
        ActivityBillingBinding activityBillingBinding = billingActivity.binding;
        if (activityBillingBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // clearAnimation detaches the animation from the indicator view itself, in addition to
        // cancelling the Animation object above.
        activityBillingBinding.loadingIndicator.clearAnimation();
        ActivityBillingBinding activityBillingBinding2 = billingActivity.binding;
        if (activityBillingBinding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // 4 is View.INVISIBLE, which keeps the indicator's space in the layout; the 0 on the next
        // view is View.VISIBLE.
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
        // Only the first offer of each product is priced; a null offer list or an empty one throws
        // here.
        Object obj = trialOffers.get(0);
        Intrinsics.checkNotNullExpressionValue(obj, "trialSku!!.subscriptionOfferDetails!![0]");
        ProductDetails.SubscriptionOfferDetails trialOffer = (ProductDetails.SubscriptionOfferDetails) obj;

        // Built from one offer, it supplies the price, period, trial period, unit price and unit
        // strings used in the texts below.
        SkuPriceInfo trialPrice = new SkuPriceInfo(trialOffer);

        ProductDetails fullProduct = billingActivity.fullSku;
        Intrinsics.checkNotNull(fullProduct);
        List fullOffers = fullProduct.getSubscriptionOfferDetails();
        Intrinsics.checkNotNull(fullOffers);
        Object obj2 = fullOffers.get(0);
        Intrinsics.checkNotNullExpressionValue(obj2, "fullSku!!.subscriptionOfferDetails!![0]");
        ProductDetails.SubscriptionOfferDetails fullOffer = (ProductDetails.SubscriptionOfferDetails) obj2;

        SkuPriceInfo fullPrice = new SkuPriceInfo(fullOffer);

        ActivityBillingBinding activityBillingBinding4 = billingActivity.binding;
        if (activityBillingBinding4 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // Each getString call fills a format resource with positional arguments, so the argument
        // count and order must match that resource's placeholders.
        String trialTitle = billingActivity.getString(2131886576, trialPrice.getTrialPeriod());
        activityBillingBinding4.trialTitleText.setText(trialTitle);

        ActivityBillingBinding activityBillingBinding5 = billingActivity.binding;
        if (activityBillingBinding5 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String trialBilling =
            billingActivity.getString(2131886574, trialPrice.getPrice(), trialPrice.getPeriod());
        activityBillingBinding5.trialBillingText.setText(trialBilling);

        ActivityBillingBinding activityBillingBinding6 = billingActivity.binding;
        if (activityBillingBinding6 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // The trial disclaimer takes five values in the order trial period, period, price, unit
        // price, unit; reordering them changes which value lands in each placeholder.
        String trialDisclaimer =
            billingActivity.getString(
                2131886575,
                trialPrice.getTrialPeriod(),
                trialPrice.getPeriod(),
                trialPrice.getPrice(),
                trialPrice.getUnitPrice(),
                trialPrice.getUnit());
        activityBillingBinding6.trialDisclaimerText.setText(trialDisclaimer);

        ActivityBillingBinding activityBillingBinding7 = billingActivity.binding;
        if (activityBillingBinding7 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // The premium texts use fullPrice only; the full product's trial period is never shown.
        String premiumTitle = billingActivity.getString(2131886573, fullPrice.getPeriod());
        activityBillingBinding7.premiumTitleText.setText(premiumTitle);

        ActivityBillingBinding activityBillingBinding8 = billingActivity.binding;
        if (activityBillingBinding8 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String premiumPriceDetails =
            billingActivity.getString(
                2131886570,
                fullPrice.getUnitPrice(),
                fullPrice.getUnit());
        activityBillingBinding8.premiumPriceDetailsText.setText(premiumPriceDetails);

        ActivityBillingBinding activityBillingBinding9 = billingActivity.binding;
        if (activityBillingBinding9 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // The plain price needs no format resource and is set directly.
        activityBillingBinding9.premiumPriceText.setText(fullPrice.getPrice());

        ActivityBillingBinding activityBillingBinding10 = billingActivity.binding;
        if (activityBillingBinding10 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String premiumBilling = billingActivity.getString(2131886572, fullPrice.getPeriod());
        activityBillingBinding10.premiumBillingText.setText(premiumBilling);

        ActivityBillingBinding activityBillingBinding11 = billingActivity.binding;
        if (activityBillingBinding11 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // Four values here, with no trial period, in the order period, price, unit price, unit.
        String premiumDisclaimer =
            billingActivity.getString(
                2131886571,
                fullPrice.getPeriod(),
                fullPrice.getPrice(),
                fullPrice.getUnitPrice(),
                fullPrice.getUnit());
        activityBillingBinding11.premiumDisclaimerText.setText(premiumDisclaimer);

        SharedPreferences sharedPreferences = AppPreferences.preferences;
        if (sharedPreferences == null) {
          Intrinsics.throwUninitializedPropertyAccessException("preferences");
          throw null;
        }
        // This is written only after every text is set, so the missing-products exit and any
        // binding exception above leave it unwritten.
        sharedPreferences.edit().putBoolean("first_time", true).apply();
        return;
      case 0:
        int i2 = BillingActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(billingActivity, "this$0");
        // Reading binding before it is assigned throws UninitializedPropertyAccessException; the
        // throw null after each such call is never reached.
        ActivityBillingBinding activityBillingBinding20 = billingActivity.binding;
        if (activityBillingBinding20 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // The close button is enabled and made visible (0) before its listener is attached.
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
        // Mode 4 has no case of its own in BillingClickListener, so its default runs and opens the
        // subscription dialog.
        activityBillingBinding22.closeButton.setOnClickListener(
                new BillingClickListener(billingActivity, 4));
        return;
    }
  }
}
