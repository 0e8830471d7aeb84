package app.textfield;

import android.widget.EditText;

/**
 * End-icon delegate of a text field that shows or hides a password (Material TextInputLayout's
 * password-toggle end icon). Only the members ActionClickListener case 6 uses.
 */
public class PasswordToggleDelegate {
    /**
     * The password field whose visibility the toggle switches; ActionClickListener case 6 reads
     * it.
     */
    public EditText editText;

    /** Updates the icon to the current visibility of the password. */
    public void refreshIconState() {
    }
}
