/*
 * Handles taps on the billing screen, with the mode fixed at construction choosing the action
 * against one BillingActivity. Modes 2 and 3 switch between the premium and trial options and
 * record the choice in the activity's startOnCreate flag. Mode 1 later reads that flag to pick
 * which product to buy. Mode 0 and every other value, including the 4 used for the close button,
 * open the subscription dialog.
 */
package app.billing;

import android.view.View;

import com.sdk.billinglibrary.BillingActivity;

import app.databinding.ActivityBillingBinding;

import billing.BillingManager;

import com.android.billingclient.api.ProductDetails;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.AnimationUtils2;

import app.network.InputContentWrapper;

/** Click listener for the billing screen; the mode selects the action. */
public final class BillingClickListener implements View.OnClickListener {

  /**
   * Read at click time, so product and selection changes made after this listener is built are
   * picked up.
   */
  public final BillingActivity activity;
  public final int mode;

  public BillingClickListener(BillingActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    BillingActivity billingActivity = activity;
    // Mode values outside 0 to 3 fall to default, which behaves exactly like mode 0.
    switch (mode) {
      case 0:
        int i = BillingActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(billingActivity, "this$0");
        billingActivity.showSubscriptionDialog();
        return;
      case 1:
        int i2 = BillingActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(billingActivity, "this$0");
        ProductDetails trialProduct = billingActivity.trialSku;
        ProductDetails fullProduct;
        // Both products must be loaded even though only one is bought; if either is null the
        // screen closes instead of starting a purchase.
        if (trialProduct == null || (fullProduct = billingActivity.fullSku) == null) {
          billingActivity.finish();
          return;
        }
        InputContentWrapper inputContentWrapper = billingActivity.helper;
        // startOnCreate is true after a trial tap (mode 3) and false after a premium tap (mode 2);
        // for example, tapping trial and then buy launches the flow for trialSku.
        if (billingActivity.startOnCreate) {
          BillingManager manager = AnimationUtils2.manager;
          // Reading manager before it is assigned throws UninitializedPropertyAccessException; the
          // throw null after it is never reached.
          if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("manager");
            throw null;
          }
          // Only the first subscription offer's token is used; a null offer list fails
          // checkNotNull and an empty one fails get(0).
          List list = trialProduct.getSubscriptionOfferDetails();
          Intrinsics.checkNotNull(list);
          manager.launchPurchaseFlow(billingActivity, trialProduct, ((ProductDetails.SubscriptionOfferDetails) list.get(0)).getOfferToken(), inputContentWrapper);
        } else {
          BillingManager manager2 = AnimationUtils2.manager;
          if (manager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("manager");
            throw null;
          }
          List list2 = fullProduct.getSubscriptionOfferDetails();
          Intrinsics.checkNotNull(list2);
          manager2.launchPurchaseFlow(billingActivity, fullProduct, ((ProductDetails.SubscriptionOfferDetails) list2.get(0)).getOfferToken(), inputContentWrapper);
        }
        return;
      case 2:
        int i3 = BillingActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(billingActivity, "this$0");
        ActivityBillingBinding activityBillingBinding =
                billingActivity.binding;
        if (activityBillingBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        activityBillingBinding.premiumOption.setSelected(true);
        ActivityBillingBinding activityBillingBinding2 = billingActivity.binding;
        if (activityBillingBinding2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        activityBillingBinding2.trialOption.setSelected(false);
        // Clearing the flag here is what steers the next purchase tap toward fullSku.
        billingActivity.startOnCreate = false;
        ActivityBillingBinding activityBillingBinding3 = billingActivity.binding;
        if (activityBillingBinding3 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        // 8 is View.GONE and 0 is View.VISIBLE, so only the premium disclaimer is left showing and
        // the hidden one takes no space.
        activityBillingBinding3.trialDisclaimerText.setVisibility(8);
        ActivityBillingBinding activityBillingBinding4 = billingActivity.binding;
        if (activityBillingBinding4 != null) {
          activityBillingBinding4.premiumDisclaimerText.setVisibility(0);
          return;
        } else {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
      case 3:
        int i4 = BillingActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(billingActivity, "this$0");
        ActivityBillingBinding activityBillingBinding5 = billingActivity.binding;
        if (activityBillingBinding5 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        activityBillingBinding5.trialOption.setSelected(true);
        ActivityBillingBinding activityBillingBinding6 = billingActivity.binding;
        if (activityBillingBinding6 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        activityBillingBinding6.premiumOption.setSelected(false);
        // Mirror of mode 2: selects the trial option, sets the flag read by mode 1 and swaps which
        // disclaimer is visible.
        billingActivity.startOnCreate = true;
        ActivityBillingBinding activityBillingBinding7 = billingActivity.binding;
        if (activityBillingBinding7 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        activityBillingBinding7.trialDisclaimerText.setVisibility(0);
        ActivityBillingBinding activityBillingBinding8 = billingActivity.binding;
        if (activityBillingBinding8 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        activityBillingBinding8.premiumDisclaimerText.setVisibility(8);
        return;
      default:
        int i5 = BillingActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(billingActivity, "this$0");
        billingActivity.showSubscriptionDialog();
        return;
    }
  }
}
