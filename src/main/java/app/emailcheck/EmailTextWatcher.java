/*
 * Keeps the check button enabled only while the email field matches Patterns.EMAIL_ADDRESS,
 * re-checking on every text change; the before and after callbacks do nothing.
 */
package app.emailcheck;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import velratec.hackerspywareremoval.emailchecker.EmailChecker1Activity;

public final class EmailTextWatcher implements TextWatcher {
    public final EmailChecker1Activity activity;

    public EmailTextWatcher(EmailChecker1Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        // Reads the whole field from activity.emailInput rather than the changed text argument; an
        // empty field fails the pattern and disables the button.
        this.activity.checkButton.setEnabled(Patterns.EMAIL_ADDRESS.matcher(this.activity.emailInput.getText().toString()).matches());
    }
}
