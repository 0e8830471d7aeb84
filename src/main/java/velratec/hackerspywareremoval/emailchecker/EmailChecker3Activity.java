/*
 * Shows the result of the email check. It takes the count from EmailChecker2Activity's static
 * breaches list and places a BreachListFragment into the container with slide animations. The back
 * image gets the shared click listener with code 9.
 */
package velratec.hackerspywareremoval.emailchecker;

import velratec.hackerspywareremoval.R;

import app.compat.ActionClickListener;

import app.activity.BaseActivity;

import app.emailcheck.BreachListFragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

public class EmailChecker3Activity extends BaseActivity {
    public FragmentManager fragmentManager;
    public ArrayList breaches;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_checker3);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new ActionClickListener(9, this));

        // This is the same list object, not a copy, so the count shown is its size at the moment
        // this line runs.
        breaches=EmailChecker2Activity.breaches;
        TextView breachCount=findViewById(R.id.breachcount);
        breachCount.setText(getString(R.string.format_breaches,breaches.size()));

        // Show the list fragment with custom animations and run it right away
        fragmentManager=getSupportFragmentManager();
        FragmentTransaction transaction=fragmentManager.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left,
                R.anim.slide_in_left, R.anim.slide_out_right);
        transaction.replace(R.id.containerView, new BreachListFragment());
        transaction.commit();
        // Runs the committed transaction at once instead of later, so the fragment is attached
        // before onCreate returns.
        fragmentManager.executePendingTransactions();
    }
}
