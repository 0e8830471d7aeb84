package app.textfield;

import android.widget.EditText;

/**
 * End-icon delegate of a text field that clears its text (Material TextInputLayout's clear-text
 * end icon). Only the members ActionClickListener case 4 uses.
 */
public class ClearTextIconDelegate {
    /**
     * The field the clear icon empties; ActionClickListener case 4 reads it.
     */
    public EditText editText;

    /** Shows the clear icon only while the field holds text. */
    public void refreshIconState() {
    }
}
