/*
 * Lists apps the user can select and records this scan's time under "last_scan" in the
 * "hidden_apps" preferences. The list itself is filled by a HiddenAppsTask started on a new thread
 * while a loading view stands in for the content. The shared apps list holds SelectableItem
 * entries, and countSelected and refreshSummary read their selected flags to set the bar colors,
 * the summary text and the action button. A package-removal receiver is registered in onStart and
 * unregistered in onStop, so it only listens while the screen is started.
 */
package velratec.hackerspywareremoval.hiddenapps;

import velratec.hackerspywareremoval.R;

import app.compat.ActionClickListener;
import app.compat.MultiCallback;

import app.activity.ToolbarActivity;

import app.compat.ContextUtils;

import app.scan.ActionReceiver;

import ui.CheckedChangeListener;

import app.items.SelectableItem;
import app.items.ItemAdapter;

import app.hiddenapps.HiddenAppsTask;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class HiddenAppsActivity extends ToolbarActivity {
    /**
     * Raw list that the loops below cast to SelectableItem entries; an element of any other type
     * would throw ClassCastException when it is read there.
     */
    public final ArrayList apps = new ArrayList();
    public ItemAdapter adapter;
    public View loadingView;
    public final ActionReceiver packageReceiver = new ActionReceiver(3, this);
    public TextView detailText;
    public RelativeLayout contentLayout;
    public TextView emptyText;
    public TextView summaryText;
    public Button actionButton;

    /**
     * With at least one app selected, the bars turn blue, the summary shows the count and the
     * button label is built from the sum of info.rating over the selected entries only; for
     * example, two selected entries rated 1.5 and 2.0 give a total of 3.5. With none selected, the
     * bars go dark and the button is disabled with its default text.
     */
    public final void refreshSummary() {
        if (this.countSelected().intValue() > 0) {
            setToolbarColor("#3C95FF");
            setStatusBarColor("#3C95FF");
            this.summaryText.setText(this.getString(R.string.hidden_apps_count, countSelected()));
            this.actionButton.setEnabled(true);
            TextView actionText = this.actionButton;
            double total = 0.0;
            for (SelectableItem entry : (ArrayList<SelectableItem>) this.apps) {
                if (entry.selected) {
                    total += entry.info.rating;
                }
            }
            actionText.setText(this.getString(R.string.hidden_apps_kill, total));
        } else {
            setToolbarColor("#202025");
            setStatusBarColor("#202025");
            this.summaryText.setText(R.string.no_apps_selected);
            this.actionButton.setEnabled(false);
            this.actionButton.setText(R.string.hidden_apps_action);
        }
    }

    /**
     * Counts the entries whose selected flag is set; an empty list gives 0, which refreshSummary
     * treats as nothing selected.
     */
    public final Integer countSelected() {
        int count = 0;
        for (SelectableItem entry : (ArrayList<SelectableItem>) this.apps) {
            if (entry.selected) {
                count++;
            }
        }
        return count;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.hidden_apps_home);
        long currentTimeMillis = System.currentTimeMillis();
        // The scan time is written before any view is looked up; commit writes synchronously,
        // where the other scan screens use apply.
        SharedPreferences prefs = this.getSharedPreferences("hidden_apps", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("last_scan", currentTimeMillis);
        editor.commit();
        this.loadingView = this.findViewById(R.id.loading_view);
        this.actionButton = this.findViewById(R.id.action_button);
        this.summaryText = this.findViewById(R.id.title);
        this.detailText = this.findViewById(R.id.detail_text);
        this.emptyText = this.findViewById(R.id.empty_text);
        this.contentLayout = this.findViewById(R.id.content_container);
        this.setupToolbar();
        RecyclerView recyclerView = this.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ItemAdapter appAdapter = new ItemAdapter(this);
        this.adapter = appAdapter;
        appAdapter.listener = new MultiCallback(16, this);
        recyclerView.setAdapter(appAdapter);
        CheckBox myCheckbox = this.findViewById(R.id.my_checkbox);
        myCheckbox.setOnCheckedChangeListener(new CheckedChangeListener(2, this));
        // Loading view shown and content hidden before the background task starts, so the loading
        // view, not the empty content, is what shows while the task runs.
        this.loadingView.setVisibility(View.VISIBLE);
        this.contentLayout.setVisibility(View.GONE);
        new Thread(new HiddenAppsTask(this, 0)).start();
        actionButton.setOnClickListener(new ActionClickListener(13, this));
    }

    @Override
    public final void onStart() {
        super.onStart();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.PACKAGE_REMOVED");
        intentFilter.addDataScheme("package");
        ContextUtils.registerReceiverCompat(this, this.packageReceiver, intentFilter);
    }

    @Override
    public final void onStop() {
        // Relies on onStart having registered this same receiver; unregistering a receiver that
        // was never registered throws IllegalArgumentException.
        this.unregisterReceiver(this.packageReceiver);
        super.onStop();
    }
}
