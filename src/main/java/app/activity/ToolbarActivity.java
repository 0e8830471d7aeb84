package app.activity;

import actionbar.StorageStats;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import appcompat.DelegateImpl;
import appcompat.ToolbarActionBar;
import appcompat.WindowActionBar;

public abstract class ToolbarActivity extends BaseActivity {
    public final void setToolbarColor(String colorStr) {
        Toolbar toolbar = findViewById(2131362390);
        toolbar.setBackgroundColor(Color.parseColor(colorStr));
    }

    /**
     * Returns silently when the layout has no toolbar. Otherwise it replaces any existing action
     * bar with one built on the toolbar.
     */
    public void setupToolbar() {
        Toolbar toolbar = findViewById(2131362390);
        if (toolbar == null)
            return;
        TextView titleView =
                toolbar.findViewById(2131362391);
        titleView.setTextSize(getResources().getDimensionPixelSize(2131165738));
        DelegateImpl delegate = (DelegateImpl) getDelegate();
        // The swap happens only when the delegate's host is an Activity. The support action bar
        // setup below runs either way.
        if (delegate.host instanceof Activity) {
            delegate.initActionBar();
            StorageStats actionBar = delegate.actionBar;
            // A window-decor action bar cannot coexist with a toolbar action bar.
            if (actionBar instanceof WindowActionBar)
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            // The cached menu inflater and the old bar are dropped so nothing keeps using the
            // replaced bar.
            delegate.menuInflater = null;
            if (actionBar != null)
                actionBar.onDestroy();
            delegate.actionBar = null;
            Object host = delegate.host;
            ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar,
                    host instanceof Activity ? ((Activity) host).getTitle() : delegate.title,
                    delegate.windowCallback);
            delegate.actionBar = toolbarActionBar;
            // Routes window menu callbacks to the new bar. invalidateOptionsMenu then rebuilds the
            // menu against it.
            delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
            toolbar.setBackInvokedCallbackEnabled(true);
            delegate.invalidateOptionsMenu();
        }
        if (getSupportActionBar() != null) {
            // Hides the title and shows the Up arrow in the home slot.
            getSupportActionBar().disableShowTitle();
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().enableHomeButton();
            getSupportActionBar().enableShowHome();
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Runs after super.onCreate, so BaseActivity has already set the content view that holds
        // the toolbar.
        setupToolbar();
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // Up acts as back. Calling super skips any subclass onBackPressed override.
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
