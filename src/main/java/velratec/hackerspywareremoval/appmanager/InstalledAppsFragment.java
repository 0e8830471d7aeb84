/*
 * Shows one page of the app manager, filtering the activity's shared rows by whether each package
 * is a system app. onViewCreated registers the page in activity.fragments under key 0 or 1 so the
 * activity's refreshLists reaches it, and onDestroyView removes that entry. refreshList rebuilds
 * the page's rows while holding the apps lock, since the activity replaces that list's contents.
 */
package velratec.hackerspywareremoval.appmanager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.compat.MultiCallback;
import app.items.ItemAdapter;
import app.items.SelectableItem;
import velratec.hackerspywareremoval.R;

/**
 * One page of the app manager: the user apps, or the system apps when the argument "isSystem" is
 * true, taken from the activity's apps. A row click goes to MultiCallback 11.
 */
public class InstalledAppsFragment extends Fragment {
    public AppManagerActivity activity;
    public ItemAdapter adapter;
    public boolean isSystem;
    public TextView emptyText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_installed_apps, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = (AppManagerActivity) requireActivity();
        // A missing arguments bundle makes this the user-apps page.
        isSystem = getArguments() != null && getArguments().getBoolean("isSystem");
        emptyText = view.findViewById(R.id.empty_text);
        RecyclerView recyclerView = view.findViewById(R.id.app_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ItemAdapter(activity);
        adapter.listener = new MultiCallback(11, this);
        recyclerView.setAdapter(adapter);
        // Registering before the first refreshList means a later load or archive in the activity
        // also refreshes this page.
        activity.fragments.put(isSystem ? 1 : 0, this);
        refreshList();
    }

    @Override
    public void onDestroyView() {
        // The two-argument remove drops the entry only if it still maps to this fragment, so a
        // newer page at the same position stays registered.
        activity.fragments.remove(isSystem ? 1 : 0, this);
        super.onDestroyView();
    }

    /** Lists the activity's rows of this page's kind again. */
    public final void refreshList() {
        // Matching rows go into a new list, so the adapter never holds the activity's apps list
        // itself.
        ArrayList rows = new ArrayList();
        synchronized (activity.apps) {
            for (Object item : activity.apps) {
                SelectableItem row = (SelectableItem) item;
                // A row belongs here when its system membership equals isSystem: true for system
                // packages on page 1, false for user apps on page 0.
                if (activity.systemPackages.contains(row.info.packageName) == isSystem) {
                    rows.add(row);
                }
            }
        }
        adapter.items = rows;
        adapter.notifyDataSetChanged();
        // Before loading finishes the empty message stays hidden, since an empty list then means
        // not yet loaded rather than no apps.
        emptyText.setVisibility(activity.loaded && rows.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
