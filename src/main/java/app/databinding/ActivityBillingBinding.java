/*
 * inflate builds the layout's view tree and bind resolves each id under the root into a typed
 * field, failing at once when any is absent. The screen then reads its views through these fields,
 * and getRoot returns the RelativeLayout root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velratec.hackerspywareremoval.R;

/** View binding of layout activity_billing (the paywall); fields in the layout's id order. */
public final class ActivityBillingBinding implements ViewBinding {
    /**
     * Layout root, returned by getRoot; bind casts the inflated view to RelativeLayout, so a
     * different root type throws ClassCastException.
     */
    public final RelativeLayout rootView;
    public final ImageView closeButton;
    public final RelativeLayout subscribeButton;
    public final ImageView headerIcon;
    public final TextView headerText;
    public final TextView closeText;
    public final LinearLayout premiumOption;
    public final LinearLayout trialOption;
    public final RelativeLayout contentLayout;
    public final LinearLayout featuresContainer;
    public final ImageView loadingIndicator;
    public final TextView descriptionText;
    public final TextView premiumBillingText;
    public final TextView premiumDisclaimerText;
    public final TextView premiumPriceText;
    public final TextView premiumPriceDetailsText;
    public final TextView premiumTitleText;
    public final TextView trialBillingText;
    public final TextView trialDisclaimerText;
    public final TextView trialTitleText;
    public final TextView footerText;

    /**
     * Parameters come in the same order bind passes its lookups. Swapping two of the same type
     * would still compile but wire the wrong views.
     */
    public ActivityBillingBinding(RelativeLayout rootView, ImageView closeButton, RelativeLayout subscribeButton,
            ImageView headerIcon, TextView headerText, TextView closeText, LinearLayout premiumOption,
            LinearLayout trialOption, RelativeLayout contentLayout, LinearLayout featuresContainer,
            ImageView loadingIndicator, TextView descriptionText, TextView premiumBillingText,
            TextView premiumDisclaimerText, TextView premiumPriceText, TextView premiumPriceDetailsText,
            TextView premiumTitleText, TextView trialBillingText, TextView trialDisclaimerText,
            TextView trialTitleText, TextView footerText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.subscribeButton = subscribeButton;
        this.headerIcon = headerIcon;
        this.headerText = headerText;
        this.closeText = closeText;
        this.premiumOption = premiumOption;
        this.trialOption = trialOption;
        this.contentLayout = contentLayout;
        this.featuresContainer = featuresContainer;
        this.loadingIndicator = loadingIndicator;
        this.descriptionText = descriptionText;
        this.premiumBillingText = premiumBillingText;
        this.premiumDisclaimerText = premiumDisclaimerText;
        this.premiumPriceText = premiumPriceText;
        this.premiumPriceDetailsText = premiumPriceDetailsText;
        this.premiumTitleText = premiumTitleText;
        this.trialBillingText = trialBillingText;
        this.trialDisclaimerText = trialDisclaimerText;
        this.trialTitleText = trialTitleText;
        this.footerText = footerText;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ActivityBillingBinding inflate(LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    public static ActivityBillingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false and adds the root itself only when asked. This way
        // bind receives the layout root rather than the parent, which inflate with attach true
        // would return.
        View root = inflater.inflate(R.layout.activity_billing, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBillingBinding bind(View root) {
        // The root is cast, not looked up; each child is found by id below it, and its type is
        // fixed by the matching constructor parameter.
        return new ActivityBillingBinding((RelativeLayout) root,
                find(root, R.id.btn_close), find(root, R.id.btn_subscribe),
                find(root, R.id.billing_header_icon), find(root, R.id.billing_header_text),
                find(root, R.id.close_text), find(root, R.id.premium_option), find(root, R.id.trial_option),
                find(root, R.id.content_layout), find(root, R.id.features_container),
                find(root, R.id.loading_indicator), find(root, R.id.tv_description),
                find(root, R.id.tv_premium_billing), find(root, R.id.tv_premium_disclaimer),
                find(root, R.id.tv_premium_price), find(root, R.id.tv_premium_price_details),
                find(root, R.id.tv_premium_title), find(root, R.id.tv_trial_billing),
                find(root, R.id.tv_trial_disclaimer), find(root, R.id.tv_trial_title),
                find(root, R.id.tv_footer));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        // findChildViewById searches the root's children, not the root itself.
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // Reports the id by its resource name, so a layout and binding out of step fail at
            // bind time rather than later through a null field.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
