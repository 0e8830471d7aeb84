package velratec.hackerspywareremoval.urlcheck;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import app.activity.ToolbarActivity;
import app.compat.ActionClickListener;
import app.ui.binding.ButtonEditBinding;
import velratec.hackerspywareremoval.R;

/**
 * URL check: the typed address is looked up with Safe Browsing (ActionClickListener 15 builds the
 * request, UrlScanTask sends it) and the answer is shown under the button.
 */
public class UrlCheckActivity extends ToolbarActivity {
    /** SharedPreferences file and key that may point the lookup at another server (README). */
    public static final String PREFS = "endpoints";
    /**
     * Read by getRootUrl; if the key is absent, the string resource is used.
     */
    public static final String KEY_ROOT_URL = "safe_browsing_api";

    public TextView resultText;

    @Override
    public ButtonEditBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_url_check, null, false);
        // The button and edit text held here are what onCreate and the show methods reach through
        // binding.
        return new ButtonEditBinding((RelativeLayout) root,
                (MaterialButton) root.findViewById(R.id.checkButton),
                (EditText) root.findViewById(R.id.urlInput));
    }

    @Override
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        // Kept so the show methods can change its text and color.
        resultText = findViewById(R.id.resultText);
        ((ButtonEditBinding) binding).button.setOnClickListener(new ActionClickListener(15, this));
    }

    /**
     * Root URL of the Safe Browsing API: the stored setting if there is one, else the string
     * resource (the real service by default).
     */
    public String getRootUrl() {
        // Read on every call, so a changed setting applies from the next check.
        SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        return prefs.getString(KEY_ROOT_URL, getString(R.string.safebrowsing_root_url));
    }

    /**
     * Disables the button until showResult or showError turns it back on, so no second lookup can
     * start meanwhile.
     */
    public void showChecking() {
        resultText.setTextColor(Color.WHITE);
        resultText.setText(R.string.url_check_checking);
        ((ButtonEditBinding) binding).button.setEnabled(false);
    }

    public void showResult(boolean unsafe) {
        // Red for unsafe and green for safe; showError uses amber.
        resultText.setTextColor(Color.parseColor(unsafe ? "#FF4B4B" : "#03CF6E"));
        resultText.setText(unsafe ? R.string.url_check_unsafe : R.string.url_check_safe);
        ((ButtonEditBinding) binding).button.setEnabled(true);
    }

    public void showError() {
        resultText.setTextColor(Color.parseColor("#FFC107"));
        resultText.setText(R.string.url_check_error);
        ((ButtonEditBinding) binding).button.setEnabled(true);
    }
}
