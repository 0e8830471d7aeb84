/*
 * First screen of the email check: it shows an email field and a check button, handing the button
 * to the shared click listener with code 8 and the field to an EmailTextWatcher that receives this
 * activity.
 */
package velratec.hackerspywareremoval.emailchecker;

import velratec.hackerspywareremoval.R;

import app.compat.ActionClickListener;

import app.activity.ToolbarActivity;

import app.emailcheck.EmailTextWatcher;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

public class EmailChecker1Activity extends ToolbarActivity {
    public EditText emailInput;
    public Button checkButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_checker1);

        // Resets the inherited running flag before any listener is attached.
        running = false;

        setupToolbar();

        checkButton = findViewById(R.id.checkButton);
        checkButton.setOnClickListener(new ActionClickListener(8, this));
        emailInput = findViewById(R.id.emailInput);
        emailInput.addTextChangedListener(new EmailTextWatcher(this));

        setupToolbar();
    }

}
