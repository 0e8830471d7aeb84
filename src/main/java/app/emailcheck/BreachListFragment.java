/*
 * Shows the breach list in a fragment: inflates its layout, hooks the close button to action 10 of
 * ActionClickListener, and binds the host activity's breaches to a vertical RecyclerView through a
 * type-0 PermissionAdapter.
 */
package app.emailcheck;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.emailchecker.EmailChecker3Activity;

import app.compat.ActionClickListener;
import androidx.fragment.app.Fragment;

public class BreachListFragment extends Fragment {
    public PermissionAdapter adapter;
    public RecyclerView recyclerView;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_breaches, viewGroup, false);
        ((Button) inflate.findViewById(R.id.closeButton)).setOnClickListener(new ActionClickListener(10, this));
        Context context = getContext();
        // The host must be an EmailChecker3Activity; any other activity makes this cast throw
        // ClassCastException.
        EmailChecker3Activity emailChecker3Activity = (EmailChecker3Activity) getActivity();
        PermissionAdapter permissionAdapter = new PermissionAdapter(0);
        // Type 0 inflates rows by casting context to LayoutInflater, so the inflater is stored
        // here rather than the Context.
        permissionAdapter.context = LayoutInflater.from(context);
        // The adapter holds the activity's own list object, so later changes to that list show
        // after a notify.
        permissionAdapter.items = emailChecker3Activity.breaches;
        this.adapter = permissionAdapter;
        RecyclerView recyclerView2 = (RecyclerView) inflate.findViewById(R.id.breachRecyclerView);
        this.recyclerView = recyclerView2;
        recyclerView2.setLayoutManager(new LinearLayoutManager(getContext()));
        this.recyclerView.setAdapter(this.adapter);
        return inflate;
    }
}
