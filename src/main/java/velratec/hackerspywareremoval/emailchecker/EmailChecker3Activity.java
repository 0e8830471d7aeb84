package velratec.hackerspywareremoval.emailchecker;

import velratec.hackerspywareremoval.R;

import A0.ActionClickListener;

import I0.BaseActivity;

import M0.BreachListFragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import b0.FragmentOperation;
import b0.FragmentRegistry;

import java.util.ArrayList;

/**
 * Results screen: shows the breach count and loads the list fragment into containerView.
 */
public class EmailChecker3Activity extends BaseActivity {

    public FragmentRegistry fm;
    public ArrayList breaches;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_checker3);

        ImageView back = findViewById(R.id.back);
        back.setOnClickListener(new ActionClickListener(9, this));

        // Reads the static list filled by EmailChecker2Activity, so it holds the last check's
        // results and is empty if none ran.
        breaches=EmailChecker2Activity.breaches;
        TextView breachcount=findViewById(R.id.breachcount);
        breachcount.setText(getString(R.string.format_breaches,breaches.size()));

        // Show the list fragment with custom animations and run it right away
        fm=getFragmentRegistry();
        FragmentOperation ea=new FragmentOperation(fm);
        ea.enterAnim = 2130771999;
        ea.exitAnim = 2130772018;
        ea.popEnterAnim = 2130771998;
        ea.popExitAnim = 2130772019;
        ea.addOperation(R.id.containerView, new BreachListFragment(), null, 2);
        ea.submit();
        // Runs the pending transaction now rather than later, so the list is in place once
        // onCreate returns.
        fm.runPending(true);
        fm.flushPostponed();
    }
}
