/*
 * This settings screen inflates activity_settings, sets up the toolbar and attaches
 * SettingsClickListener instances to four views. The rate and translate buttons share one mode 0
 * listener. The monitoring and promo-code checkboxes each get their own listener, with modes 1 and
 * 2.
 */
package velratec.hackerspywareremoval;

import app.compat.SettingsClickListener;

import app.activity.ToolbarActivity;

import android.os.Bundle;

public class SettingsActivity extends ToolbarActivity {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_settings);
        this.setupToolbar();

        SettingsClickListener sharedListener = new SettingsClickListener(this, 0);
        findViewById(R.id.monitoring_checkbox).setOnClickListener(new SettingsClickListener(this, 1));
        findViewById(R.id.rate_button).setOnClickListener(sharedListener);
        findViewById(R.id.promocode_checkbox).setOnClickListener(new SettingsClickListener(this, 2));
        findViewById(R.id.translateButton).setOnClickListener(sharedListener);
    }
}
