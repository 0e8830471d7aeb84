/*
 * Base activity that, once the binding's content is set, finds the toolbar by id and installs it
 * as the support action bar. The toolbar gets an up button and its own title view, and the home
 * button is mapped to plain back navigation.
 */
package app.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarActivity extends BaseActivity {
    public final void setToolbarColor(String colorStr) {
        Toolbar toolbar = findViewById(2131362390);
        toolbar.setBackgroundColor(Color.parseColor(colorStr));
    }

    /**
     * Returns quietly when the layout has no toolbar, so layouts without one still work. The
     * built-in title is hidden because the toolbar carries its own title TextView, sized here in
     * pixels from a dimension resource.
     */
    public void setupToolbar() {
        Toolbar toolbar = findViewById(2131362390);
        if (toolbar == null)
            return;
        TextView titleView =
                toolbar.findViewById(2131362391);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(2131165738));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * setupToolbar must come after super.onCreate, which sets the content view it searches.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setupToolbar();
    }

    /**
     * Calling super.onBackPressed skips any onBackPressed override in subclasses.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            super.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
