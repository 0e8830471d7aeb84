/*
 * This is the main screen. It builds its binding from activity_main and wires the upgrade buttons
 * and a tabbed ViewPager2. On Android 13 and later it asks for notification permission. On first
 * run it opens onboarding; on later runs it opens the billing screen when the subscription state
 * is 2. It also stores a global onboarding callback whose owner is this activity, which onCreate
 * reads back right away.
 */
package velratec.hackerspywareremoval;

import app.compat.MultiHandler;
import app.compat.MainMenuClickListener;
import app.compat.MultiCallback;
import app.compat.CallbackDispatcher;
import app.compat.MainPagerAdapter;

import app.activity.ToolbarActivity;

import app.ui.binding.MainBinding;

import app.util.AnimationUtils2;

import app.util.AppGlobals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sdk.billinglibrary.BillingActivity;
import com.sdk.onboardlibrary.OnBoardActivity;

public class MainActivity extends ToolbarActivity {

    public static final int DEFAULT_FLAG;

    public int counter = 0;

    public final ActivityResultLauncher<String> permissionLauncher;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Registering in the constructor meets the AndroidX rule that registerForActivityResult is
     * called before the activity reaches STARTED; MultiHandler mode 0 receives the grant result.
     */
    public MainActivity() {
        MultiHandler callback = new MultiHandler(0);
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), callback);
    }
    @Override
    public final ViewBinding createBinding() {
        LayoutInflater inflater = this.getLayoutInflater();
        View layoutView = inflater.inflate(R.layout.activity_main, null, false);
        // id always holds the ID of the view being looked up, so a failed lookup reports that
        // view. For example, if tabs is missing, the exception names R.id.tabs.
        int id;
        ImageView vUpgrade = (ImageView) ViewBindings.findChildViewById(layoutView, R.id.upgrade_button);
        if (vUpgrade != null) {
            id = R.id.upgrade_full_button;
            ImageView vUpgradeFull = (ImageView) ViewBindings.findChildViewById(layoutView, R.id.upgrade_full_button);
            if (vUpgradeFull != null) {
                id = R.id.tabs;
                TabLayout vTabs = (TabLayout) ViewBindings.findChildViewById(layoutView, R.id.tabs);
                if (vTabs != null) {
                    id = R.id.toolbar;
                    Toolbar vToolbar = (Toolbar) ViewBindings.findChildViewById(layoutView, R.id.toolbar);
                    if (vToolbar != null) {
                        id = R.id.toolbar_title;
                        TextView vToolbarTitle = (TextView) ViewBindings.findChildViewById(layoutView, R.id.toolbar_title);
                        if (vToolbarTitle != null) {
                            id = R.id.view_pager2;
                            ViewPager2 vViewPager = (ViewPager2) ViewBindings.findChildViewById(layoutView, R.id.view_pager2);
                            if (vViewPager != null) {
                                    // The upgrade buttons, toolbar and title are only checked for
                                    // presence; the binding keeps just the root, the tabs and the
                                    // pager.
                                    return new MainBinding((RelativeLayout)layoutView, vTabs, vViewPager);
                            }
                        }
                    }
                }
            }
        } else {
            id = R.id.upgrade_button;
        }

        String resourceName = layoutView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));


    }
    @Override
    public final void setupToolbar() {
        View btnUpgradeFull = findViewById(R.id.upgrade_full_button);
        btnUpgradeFull.setOnClickListener(new MainMenuClickListener(this, 0));
        View btnPurchase = findViewById(R.id.upgrade_button);
        btnPurchase.setOnClickListener(new MainMenuClickListener(this, 1));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((MainBinding)this.binding).tabs.setTabRippleColor((ColorStateList)null);
        setupToolbar();

        // The pager needs its adapter before TabLayoutMediator.attach, which builds one tab per
        // adapter page; MultiHandler mode 1 configures each tab.
        MainPagerAdapter boundAdapter = new MainPagerAdapter(this, 0);
        ((MainBinding) binding).pager.setAdapter(boundAdapter);
        MainBinding mainBinding = (MainBinding)binding;
        TabLayoutMediator mediator = new TabLayoutMediator(mainBinding.tabs, mainBinding.pager, new MultiHandler(1));
        mediator.attach();
        ViewPager2 pager = ((MainBinding)binding).pager;
        CallbackDispatcher pageCallback = new CallbackDispatcher(0, this);
        pager.registerOnPageChangeCallback(pageCallback);
        // The launch happens only when the permission is not granted and the device runs API 33 or
        // higher, the first level that defines POST_NOTIFICATIONS.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED &&  Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }

        // Set before the onboarding check because the else branch below reads it straight back;
        // current.owner is this activity.
        AppGlobals.onboardingCallback = new MultiCallback(0, this);

        SharedPreferences sp = getSharedPreferences("onboard", MODE_PRIVATE);
        // A missing "shown" flag counts as false, so a first run always opens OnBoardActivity and
        // skips the billing check.
        if (!sp.getBoolean("shown", false)) {
            startActivity(new Intent(this, OnBoardActivity.class));
        } else {
            MultiCallback current = AppGlobals.onboardingCallback;
            if (current != null) {
                MainActivity owner = (MainActivity)current.owner;
                // Subscription state 2 clears the pending value and opens BillingActivity from the
                // owning activity.
                if (AnimationUtils2.getSubscriptionState() == 2) {
                    AnimationUtils2.pending = null;
                    owner.startActivity(new Intent((Context)owner, BillingActivity.class));
                }

            }
        }
    }
}
