package app.network;

import android.widget.EditText;

/** Holds the EditText an emoji edit-text helper works on (emoji2 EmojiEditTextHelper's helper). */
public final class EditTextWrapper {
    public final EditText editText;

    public EditTextWrapper(EditText editText) {
        // Kept as given; a null EditText is not rejected here.
        this.editText = editText;
    }
}
