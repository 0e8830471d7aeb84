/*
 * Runs a subscription paywall screen. onCreate exits at once unless AnimationUtils2 reports
 * subscription state 2. Otherwise it binds the layout by hand, spins a loading icon and builds a
 * feature list from theme arrays. It then sets up the close controls, text colour and shimmer from
 * theme attributes, wires the plan and subscribe clicks, and launches BillingProductsLoader in the
 * lifecycle scope. Back presses branch on trialSku: while it is null the screen closes, otherwise
 * showSubscriptionDialog either shows a trial dialog or closes, as a theme attribute decides.
 * Every exit in this class goes through the overridden finish, so all of them share one slide
 * transition.
 */
package com.sdk.billinglibrary;

import app.compat.ActionClickListener2;

import app.billing.BillingClickListener;
import app.billing.BillingProductsLoader;
import app.billing.BillingUiUpdater;
import app.billing.FeatureDialog;
import app.billing.SkuPriceInfo;

import app.databinding.ActivityBillingBinding;

import app.util.AnimationUtils2;

import prefs.AppPreferences;

import app.network.InputContentWrapper;

import androidx.viewbinding.ViewBindings;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.android.billingclient.api.ProductDetails;
import com.facebook.shimmer.ShimmerFrameLayout;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import velratec.hackerspywareremoval.R;

/**
 * Its state is filled in during onCreate, except the two ProductDetails fields, which this class
 * only reads; trialSku alone decides how a back press ends.
 */
public final class BillingActivity extends AppCompatActivity {

    /**
     * Zero, used both as the off value compared with theme attribute data and as index 0 and
     * default when reading typed arrays.
     */
    public static final int INITIAL_STATE = 0;
    /**
     * Built in the constructor, before onCreate, so it exists even on the paths where onCreate
     * finishes early.
     */
    public final InputContentWrapper helper;
    public boolean startOnCreate;
    public ProductDetails fullSku;
    /**
     * Null until assigned; onBackPressed checks it for null and showSubscriptionDialog reads its
     * first subscription offer.
     */
    public ProductDetails trialSku;
    /**
     * Set in onCreate only once every required child view is found; the repeated null checks throw
     * the Kotlin uninitialised-property error naming binding.
     */
    public ActivityBillingBinding binding;
    /**
     * Holds the endless spin started on loadingIndicator in onCreate.
     */
    public RotateAnimation rotateAnimation;

    public BillingActivity() {
        this.helper = new InputContentWrapper(15, this);
        this.startOnCreate = true;
    }

    /**
     * Reached from onBackPressed when trialSku is set. The attribute is resolved with references
     * followed: data 0 skips the dialog and closes the screen, while any other value, or an absent
     * attribute, builds the dialog.
     */
    public final void showSubscriptionDialog() {
        TypedValue typedValue2 = new TypedValue();
        boolean resolved2 = this.getTheme().resolveAttribute(R.attr.custom_trial_dialog, typedValue2, true);
        if (resolved2 && typedValue2.data == INITIAL_STATE) {
            // The static hook may be null, hence the check; when present it runs before the
            // activity finishes.
            Runnable closeCallback = AnimationUtils2.closeAction;
            if (closeCallback != null) {
                closeCallback.run();
            }
            this.finish();
        } else {
            final FeatureDialog dialog = new FeatureDialog(this);

            // The listener gets the dialog, the code 5 and this activity, and is attached before
            // the try, ahead of any text formatting.
            ActionClickListener2 dialogClickListener = new ActionClickListener2(dialog, 5, this);
            dialog.findViewById(2131361998).setOnClickListener(dialogClickListener);
            try {
                SkuPriceInfo offerDescription;
                // Only the first subscription offer is read. A null trialSku or a null offer list
                // throws NullPointerException, which is caught below and closes the screen
                // instead. The format string then receives trial period, price and period in that
                // order.
                offerDescription = new SkuPriceInfo((ProductDetails.SubscriptionOfferDetails) trialSku.getSubscriptionOfferDetails().get(0));

                ((TextView) dialog.findViewById(2131362429)).setText(this.getString(2131886277, offerDescription.getTrialPeriod(), offerDescription.getPrice(), offerDescription.getPeriod()));

                dialog.show();
            } catch (NullPointerException e) {
                // The dialog was built but is never shown on this path.
                finish();
            }

        }

    }

    @Override
    public final void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public final void onBackPressed() {
        if (trialSku == null) {
            Runnable closeCallback = AnimationUtils2.closeAction;
            if (closeCallback != null) {
                closeCallback.run();
            }

            this.finish();
        } else {
            showSubscriptionDialog();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any subscription state other than 2 ends the screen before anything is inflated; finish
        // still plays the slide transition.
        if (AnimationUtils2.getSubscriptionState() != 2) {
            finish();
            return;
        }

        // Binds the layout by hand; a missing child view aborts with its resource name.
        View root = this.getLayoutInflater().inflate(2131558431, null, false);
        ActivityBillingBinding viewBinding = null;
        int missingId;
        // Each failed lookup breaks out of this labelled block with missingId naming that view and
        // viewBinding still null; only a full pass reaches the constructor. Some children are only
        // checked for presence and are not passed to the binding.
        bind:
        {
            missingId = 2131361884;
            if (ViewBindings.findChildViewById(root, 2131361884) == null) {
                break bind;
            }
            missingId = 2131361903;
            ImageView closeImage = (ImageView) ViewBindings.findChildViewById(root, 2131361903);
            if (closeImage == null) {
                break bind;
            }
            missingId = 2131361905;
            RelativeLayout subscribeButton = (RelativeLayout) ViewBindings.findChildViewById(root, 2131361905);
            if (subscribeButton == null) {
                break bind;
            }
            missingId = 2131361906;
            ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(root, 2131361906);
            if (headerIcon == null) {
                break bind;
            }
            missingId = 2131361907;
            TextView headerText = (TextView) ViewBindings.findChildViewById(root, 2131361907);
            if (headerText == null) {
                break bind;
            }
            missingId = 2131361935;
            TextView closeText = (TextView) ViewBindings.findChildViewById(root, 2131361935);
            if (closeText == null) {
                break bind;
            }
            missingId = 2131361941;
            LinearLayout firstPlanButton = (LinearLayout) ViewBindings.findChildViewById(root, 2131361941);
            if (firstPlanButton == null) {
                break bind;
            }
            missingId = 2131361942;
            LinearLayout secondPlanButton = (LinearLayout) ViewBindings.findChildViewById(root, 2131361942);
            if (secondPlanButton == null) {
                break bind;
            }
            missingId = 2131361943;
            if (ViewBindings.findChildViewById(root, 2131361943) == null) {
                break bind;
            }
            missingId = 2131361968;
            RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(root, 2131361968);
            if (contentLayout == null) {
                break bind;
            }
            missingId = 2131362051;
            LinearLayout featuresContainer = (LinearLayout) ViewBindings.findChildViewById(root, 2131362051);
            if (featuresContainer == null) {
                break bind;
            }
            missingId = 2131362111;
            if (ViewBindings.findChildViewById(root, 2131362111) == null) {
                break bind;
            }
            missingId = 2131362112;
            ImageView rotatingIcon = (ImageView) ViewBindings.findChildViewById(root, 2131362112);
            if (rotatingIcon == null) {
                break bind;
            }
            missingId = 2131362386;
            if (ViewBindings.findChildViewById(root, 2131362386) == null) {
                break bind;
            }
            missingId = 2131362435;
            TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, 2131362435);
            if (descriptionText == null) {
                break bind;
            }
            missingId = 2131362446;
            TextView infoText = (TextView) ViewBindings.findChildViewById(root, 2131362446);
            if (infoText == null) {
                break bind;
            }
            missingId = 2131362447;
            TextView firstPlanTitle = (TextView) ViewBindings.findChildViewById(root, 2131362447);
            if (firstPlanTitle == null) {
                break bind;
            }
            missingId = 2131362448;
            TextView firstPlanPrice = (TextView) ViewBindings.findChildViewById(root, 2131362448);
            if (firstPlanPrice == null) {
                break bind;
            }
            missingId = 2131362449;
            TextView secondPlanTitle = (TextView) ViewBindings.findChildViewById(root, 2131362449);
            if (secondPlanTitle == null) {
                break bind;
            }
            missingId = 2131362450;
            TextView secondPlanPrice = (TextView) ViewBindings.findChildViewById(root, 2131362450);
            if (secondPlanPrice == null) {
                break bind;
            }
            missingId = 2131362453;
            if (ViewBindings.findChildViewById(root, 2131362453) == null) {
                break bind;
            }
            missingId = 2131362468;
            if (ViewBindings.findChildViewById(root, 2131362468) == null) {
                break bind;
            }
            missingId = 2131362473;
            TextView badgeText = (TextView) ViewBindings.findChildViewById(root, 2131362473);
            if (badgeText == null) {
                break bind;
            }
            missingId = 2131362474;
            TextView trialTitle = (TextView) ViewBindings.findChildViewById(root, 2131362474);
            if (trialTitle == null) {
                break bind;
            }
            missingId = 2131362475;
            TextView trialPrice = (TextView) ViewBindings.findChildViewById(root, 2131362475);
            if (trialPrice == null) {
                break bind;
            }
            missingId = 2131362476;
            TextView footerText = (TextView) ViewBindings.findChildViewById(root, 2131362476);
            if (footerText == null) {
                break bind;
            }
            // The inflated root must be a RelativeLayout, or this cast throws ClassCastException.
            RelativeLayout rootLayout = (RelativeLayout) root;
            viewBinding = new ActivityBillingBinding(rootLayout, closeImage, subscribeButton, headerIcon,
                    headerText, closeText, firstPlanButton, secondPlanButton, contentLayout,
                    featuresContainer, rotatingIcon, descriptionText, infoText, firstPlanTitle,
                    firstPlanPrice, secondPlanTitle, secondPlanPrice, badgeText, trialTitle,
                    trialPrice, footerText);
        }
        if (viewBinding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
        }
        this.binding = viewBinding;

        setContentView(root);

        final Window window = this.getWindow();
        View decorView = window.getDecorView();
        decorView.setSystemUiVisibility(1280);
        // A status bar colour of 0 is fully transparent ARGB.
        window.setStatusBarColor(0);

        viewBinding = this.binding;
        // binding was assigned just above; this check mirrors a Kotlin lateinit guard and throws
        // naming binding if the field is null.
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // Five full turns (1800 degrees) about the view centre every 4000 ms, about 450
            // degrees per second on average, repeating forever with easing at the start and end of
            // each cycle.
            final RotateAnimation rotateAnimation = new RotateAnimation(0F, 1800F, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(4000);
            rotateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setFillBefore(true);

            View rotation = (viewBinding.loadingIndicator);
            // Throws if the binding holds no loadingIndicator view.
            Intrinsics.checkNotNull(rotation);
            rotation.startAnimation(rotateAnimation);
            this.rotateAnimation = rotateAnimation;
        }

        // custom_array names a top-level array resource, read at index 0 with default 0; a result
        // of 0 means the theme gives none and the feature container stays as inflated.
        TypedArray attrsArray = this.obtainStyledAttributes(new int[]{R.attr.custom_array});
        Intrinsics.checkNotNullExpressionValue(attrsArray, "obtainStyledAttributes(attrs)");
        int featuresId = attrsArray.getResourceId(INITIAL_STATE, INITIAL_STATE);
        attrsArray.recycle();
        if (featuresId != 0) {
            TypedArray features = this.getResources().obtainTypedArray(featuresId);
            Intrinsics.checkNotNullExpressionValue(features, "getResources().obtainTypedArray(id)");
            int index = 0;

            // Each entry is itself an array: index 0 is a string resource for the name, index 1
            // the icon drawable, index 2 a highlight flag defaulting to false.
            for (int count = features.length(); index < count; ++index) {
                int featureId = features.getResourceId(index, 0);
                TypedArray feature = this.getResources().obtainTypedArray(featureId);
                Intrinsics.checkNotNullExpressionValue(feature, "getResources().obtainTypedArray(featureId)");
                int featureNameId = feature.getResourceId(INITIAL_STATE, 0);
                String featureName = this.getString(featureNameId);
                Intrinsics.checkNotNullExpressionValue(featureName, "getString(featureNameId)");
                // An undefined icon gives null, which setImageDrawable accepts and which shows no
                // image.
                Drawable featureIcon = feature.getDrawable(1);
                boolean highlighted = feature.getBoolean(2, false);
                viewBinding = this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    // Inflated with the container as parent for layout params but not attached;
                    // the row is added only after all four child views are found.
                    View featureView = this.getLayoutInflater().inflate(R.layout.feature_layout, viewBinding.featuresContainer, false);
                    // Same pattern as the main binding: missingFeatureId tracks the lookup in
                    // progress so the exception below names the first absent view. The icon view
                    // is only checked for presence.
                    int missingFeatureId = R.id.img_next;
                    ImageView nextImage = (ImageView) ViewBindings.findChildViewById(featureView, R.id.img_next);
                    if (nextImage != null) {
                        missingFeatureId = R.id.img_path;
                        ImageView pathImage = (ImageView) ViewBindings.findChildViewById(featureView, R.id.img_path);
                        if (pathImage != null) {
                            missingFeatureId = R.id.icon;
                            if (ViewBindings.findChildViewById(featureView, R.id.icon) != null) {
                                missingFeatureId = R.id.text;
                                TextView featureText = (TextView) ViewBindings.findChildViewById(featureView, R.id.text);
                                if (featureText != null) {
                                    LinearLayout featureLayout = (LinearLayout) featureView;

                                    featureText.setText(featureName);
                                    pathImage.setImageDrawable(featureIcon);
                                    // The last row gets no state icon and keeps whatever the
                                    // layout gives img_next. With three features, rows 0 and 1 get
                                    // star or checkire by their flag, and row 2 gets neither.
                                    if (index < features.length() - 1) {
                                        Drawable stateIcon;
                                        if (highlighted) {
                                            stateIcon = ContextCompat.getDrawable(this, R.drawable.star);
                                        } else {
                                            stateIcon = ContextCompat.getDrawable(this, R.drawable.checkire);
                                        }

                                        nextImage.setImageDrawable(stateIcon);
                                    }

                                    viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    viewBinding.featuresContainer.addView((View) featureLayout);

                                    // Only the success path recycles the row array; continue skips
                                    // the throw below.
                                    feature.recycle();
                                    continue;
                                }
                            }
                        }
                    }

                    // Reached only when a row lacks one of its four views, which ends onCreate
                    // with the missing resource name.
                    StringBuilder message = (new StringBuilder("Missing required view with ID: ")).append(featureView.getResources().getResourceName(missingFeatureId));
                    throw new NullPointerException(message.toString());
                }
            }

            // Recycled once after the loop; each row array was recycled inside it.
            features.recycle();
        }

        final Resources.Theme theme = this.getTheme();
        TypedValue closeIconValue = new TypedValue();

        TypedValue closeDelayValue = new TypedValue();

        SharedPreferences preferences = AppPreferences.preferences;
        if (preferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferences");
            throw null;
        }
        // Only the key's presence counts, not its value. AppPreferences.preferences must be set
        // before this activity starts or the lateinit-style error is thrown.
        final boolean seenBefore = preferences.contains("first_time");
        // True when the attribute resolves to nonzero data or the first_time key exists.
        // References are not followed here, so an attribute holding a reference yields its nonzero
        // resource id.
        final boolean showCloseIcon = theme.resolveAttribute(R.attr.custom_close_icon, closeIconValue, false) && closeIconValue.data != 0 || seenBefore;
        // Seconds; 0 when the attribute is absent.
        int closeDelay = theme.resolveAttribute(R.attr.custom_close_delay, closeDelayValue, false) ? closeDelayValue.data : INITIAL_STATE;

        // Two exclusive setups. In this branch closeText is hidden now and BillingUiUpdater runs
        // later on the main thread; in the other, closeButton is hidden and closeText is shown at
        // once with a click listener.
        if (showCloseIcon) {
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.closeText.setEnabled(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.closeText.setVisibility(View.GONE);

            Handler handler = new Handler(Looper.getMainLooper());
            final BillingUiUpdater billingUiUpdater = new BillingUiUpdater(BillingActivity.this, 0);
            // Seconds become milliseconds: a delay of 3 posts after 3000 ms, and 0 posts for the
            // next pass of the main looper.
            handler.postDelayed(billingUiUpdater, (closeDelay) * 1000L);
        } else {
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            viewBinding.closeButton.setEnabled(false);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.closeButton.setVisibility(View.GONE);

            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            viewBinding.closeText.setEnabled(true);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            viewBinding.closeText.setVisibility(View.VISIBLE);
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Code 0 marks this listener as the closeText one, apart from the codes 1 to 3 used on
            // the buttons below.
            final BillingClickListener billingClickListener = new BillingClickListener(this, 0);
            viewBinding.closeText.setOnClickListener(billingClickListener);
        }

        TypedValue textColorValue = new TypedValue();
        // Resolved with references followed, so a colour resource reference gives the colour value
        // itself; the same colour tints three texts and is set as a colour filter on headerIcon.
        if (theme.resolveAttribute(R.attr.custom_color, textColorValue, true)) {
            int textColor = textColorValue.data;
            viewBinding = this.binding;
            if (viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                viewBinding.headerText.setTextColor(textColor);
                viewBinding = this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else {
                    viewBinding.footerText.setTextColor(textColor);
                    viewBinding = this.binding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        viewBinding.descriptionText.setTextColor(textColor);
                        viewBinding = this.binding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            viewBinding.headerIcon.setColorFilter(textColor);
                        }
                    }
                }
            }
        }

        //SHIMMER
        TypedValue exitValue = new TypedValue();
        // 1 unless custom_exit resolves to data 0; an absent attribute counts as enabled.
        int shimmerEnabled = theme.resolveAttribute(R.attr.custom_exit, exitValue, false) && (int) exitValue.data == INITIAL_STATE ? 0 : 1;

        // Looked up through the activity's content view rather than through the binding.
        ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) this.findViewById(R.id.shimmerViewContainer);

        if (shimmerEnabled != 0) {
            shimmerLayout.startShimmer();
        }

        //BUTTONS
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Each BillingClickListener gets this activity and its own code: 1 for subscribeButton, 2
        // for premiumOption, 3 for trialOption.
        final BillingClickListener subscribeListener = new BillingClickListener(this, 1);
        viewBinding.subscribeButton.setOnClickListener(subscribeListener);

        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        final BillingClickListener firstPlanListener = new BillingClickListener(this, 2);
        viewBinding.premiumOption.setOnClickListener(firstPlanListener);

        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        final BillingClickListener secondPlanListener = new BillingClickListener(this, 3);
        viewBinding.trialOption.setOnClickListener(secondPlanListener);

        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // trialOption starts selected and premiumOption does not, so the first highlight is on the
        // trial choice.
        viewBinding.trialOption.setSelected(true);
        viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.premiumOption.setSelected(false);

        // Existing or newly created coroutine scope on this lifecycle:
        LifecycleCoroutineScope coroutineScope = LifecycleOwnerKt.getLifecycleScope(this);

        // Launched last, after every listener is in place; the lambda ignores the scope and passes
        // only the continuation to initialize. The lifecycle scope cancels the job when the
        // activity is destroyed.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new BillingProductsLoader(BillingActivity.this).initialize(continuation));
    }


}
