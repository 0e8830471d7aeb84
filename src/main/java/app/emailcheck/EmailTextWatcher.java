package app.emailcheck;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import velratec.hackerspywareremoval.emailchecker.EmailChecker1Activity;

public final class EmailTextWatcher implements TextWatcher {
    public final EmailChecker1Activity activity;

    public EmailTextWatcher(EmailChecker1Activity emailChecker1Activity) {
        this.activity = emailChecker1Activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i4, int i6, int i7) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i4, int i6, int i7) {
        // Re-reads the whole field instead of the changed span. The button stays enabled only
        // while the full text matches Patterns.EMAIL_ADDRESS, so empty text disables it.
        this.activity.checkButton.setEnabled(Patterns.EMAIL_ADDRESS.matcher(this.activity.emailInput.getText().toString()).matches());
    }
}
