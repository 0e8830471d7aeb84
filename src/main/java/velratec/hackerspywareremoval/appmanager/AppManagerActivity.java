package velratec.hackerspywareremoval.appmanager;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import app.activity.ToolbarActivity;
import app.appmanager.AppManagerTask;
import app.compat.ActionClickListener;
import app.compat.MainPagerAdapter;
import app.compat.MultiHandler;
import app.items.SelectableItem;
import app.scan.ActionReceiver;
import velratec.hackerspywareremoval.R;
import velratec.hackerspywareremoval.SuccessActivity;

/**
 * App manager: two pages (MainPagerAdapter mode 1) list the installed user apps and system apps.
 * Rows are selected by a click (MultiCallback 11, then refreshSelection); the button
 * (ActionClickListener 2) archives the selected apps' APK files in a background AppManagerTask.
 * A package removed while the screen is shown leaves every list (ActionReceiver 2).
 */
public class AppManagerActivity extends ToolbarActivity {
    /** Every loaded row, user and system apps; guarded by itself. Each page lists its kind. */
    public final ArrayList apps = new ArrayList();
    /** Packages of the loaded system apps. */
    public final HashSet systemPackages = new HashSet();
    /** The pages that have a view, by position (0 user apps, 1 system apps). */
    public final HashMap fragments = new HashMap();
    public final ActionReceiver packageReceiver = new ActionReceiver(2, this);
    public boolean loaded;
    public View loadingView;
    public TextView selectionText;
    public Button actionButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_manager);
        setupToolbar();
        loadingView = findViewById(R.id.loading_view);
        selectionText = findViewById(R.id.selection_text);
        actionButton = findViewById(R.id.action_button);
        actionButton.setOnClickListener(new ActionClickListener(2, this));

        ViewPager2 pager = findViewById(R.id.pager);
        pager.setAdapter(new MainPagerAdapter(this, 1));
        TabLayout tabs = findViewById(R.id.tabs);
        new TabLayoutMediator(tabs, pager, new MultiHandler(8)).attach();

        // Nothing is selected yet, so the button starts disabled with its default text.
        refreshSelection();
        loadingView.setVisibility(View.VISIBLE);
        // AppManagerTask mode 0 loads off the UI thread and hands its rows to onAppsLoaded.
        new Thread(new AppManagerTask(this, 0)).start();
    }

    @Override
    public void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_REMOVED");
        // Removal broadcasts carry a package: URI, so the filter needs that scheme.
        filter.addDataScheme("package");
        // From API 33 registerReceiver takes an export flag; EXPORTED lets the system's removal
        // broadcast reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(packageReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(packageReceiver, filter);
        }
    }

    @Override
    public void onStop() {
        // Pairs with the registration in onStart, so removals are only handled while the screen is
        // visible.
        unregisterReceiver(packageReceiver);
        super.onStop();
    }

    /** Takes the rows loaded by AppManagerTask mode 0 (on the UI thread) and shows them. */
    public final void onAppsLoaded(ArrayList items, HashSet system) {
        // Pages and refreshSelection read apps under the same lock, so none sees a half-replaced
        // list.
        synchronized (apps) {
            apps.clear();
            apps.addAll(items);
            systemPackages.clear();
            systemPackages.addAll(system);
        }
        // Set before refreshLists, so a page can now show its empty text.
        loaded = true;
        loadingView.setVisibility(View.GONE);
        refreshLists();
        refreshSelection();
    }

    /** Shows the outcome of AppManagerTask mode 1 (on the UI thread). */
    public final void onAppsArchived(int archived, int total, File folder) {
        refreshLists();
        refreshSelection();
        // The text shows how many apps were archived, out of how many were selected, and the
        // folder's path.
        SuccessActivity.startWithText(this, getString(R.string.app_manager_archived, archived, total, folder.getPath()));
    }

    public final void refreshLists() {
        for (Object fragment : fragments.values()) {
            ((InstalledAppsFragment) fragment).refreshList();
        }
    }

    /**
     * Recomputes the header and the button from the selected rows of both pages: with none the
     * button is disabled, otherwise it shows the selected apps' total size.
     */
    public final void refreshSelection() {
        int count = 0;
        double size = 0.0;
        synchronized (apps) {
            for (Object item : apps) {
                SelectableItem row = (SelectableItem) item;
                if (row.selected) {
                    count++;
                    // A null rating counts as 0; sizes add in MiB, so rows of 1.5 and 2.0 give
                    // 3.5.
                    size += row.info.rating == null ? 0.0 : row.info.rating;
                }
            }
        }
        if (count > 0) {
            selectionText.setText(getString(R.string.app_manager_selected, count));
            actionButton.setText(getString(R.string.app_manager_archive_size, size));
            actionButton.setEnabled(true);
        } else {
            selectionText.setText(R.string.app_manager_none_selected);
            actionButton.setText(R.string.app_manager_archive);
            actionButton.setEnabled(false);
        }
    }
}
