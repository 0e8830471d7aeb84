/*
 * Inflates the breach legal screen and routes its charge button to ActionClickListener action 11
 * with this fragment; it keeps no state, so each onCreateView builds a fresh view and listener.
 */
package app.emailcheck;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import velratec.hackerspywareremoval.R;

import app.compat.ActionClickListener;
import androidx.fragment.app.Fragment;

public class EmailChecker4Fragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_breach_legal, viewGroup, false);
        ((Button) inflate.findViewById(R.id.chargeButton)).setOnClickListener(new ActionClickListener(11, this));
        return inflate;
    }
}
