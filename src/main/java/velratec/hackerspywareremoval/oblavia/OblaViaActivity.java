/*
 * Shows a FastAdapter list of apps backed by a ModelAdapterWrapper, toggles an item through
 * SelectionToggle on click, and hands the action button to an ActionClickListener. onCreate reads
 * this.binding after super.onCreate and casts it to UnsafeAppsBinding, the type createBinding
 * builds after checking the unsafe_apps layout for each required view. It then stores the scan
 * time under "last_scan" in the "unsafe" preferences and starts a ThreatScanTask on a ScanThread.
 * As on the other scan screens, a package-removal receiver is registered in onStart and
 * unregistered in onStop.
 */
package velratec.hackerspywareremoval.oblavia;

import velratec.hackerspywareremoval.R;

import app.compat.ActionClickListener;

import app.scan.ActionReceiver;
import app.scan.SelectionToggle;
import app.scan.ThreatScanTask;

import app.activity.ToolbarActivity;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.UnsafeAppsBinding;

import androidx.viewbinding.ViewBindings;

import worker.ScanThread;

import app.compat.ContextUtils;

import adapter.ModelAdapterWrapper;

import adapter.ItemDelegate;

import com.mikepenz.fastadapter.FastAdapter;

import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class OblaViaActivity extends ToolbarActivity {
    public final ActionReceiver packageReceiver = new ActionReceiver(4, this);
    /**
     * Must be declared above fastAdapter: field initializers run in source order, so moving it
     * below would pass null to FastAdapter.with.
     */
    public final ModelAdapterWrapper appSource = new ModelAdapterWrapper();
    /**
     * The fastAdapter is built from the wrapper at construction time and is the adapter attached to
     * the list.
     */
    public final FastAdapter<ItemDelegate> fastAdapter = FastAdapter.with(this.appSource);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws if this.binding holds any type other than the UnsafeAppsBinding returned
        // by createBinding.
        UnsafeAppsBinding binding = (UnsafeAppsBinding) this.binding;
        this.fastAdapter.setOnClickListener(new SelectionToggle(this, 1));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(this.fastAdapter);
        binding.button.setOnClickListener(new ActionClickListener(14, this));

        // The scan time, which the security score reads, as the other tools store theirs.
        getSharedPreferences("unsafe", MODE_PRIVATE)
                .edit().putLong("last_scan", System.currentTimeMillis()).apply();

        // The scan starts last, after the list, click handlers and scan time are set up, and
        // onCreate does not wait for it.
        ThreatScanTask scanTask = new ThreatScanTask(this, 2);
        new ScanThread(1, scanTask).start();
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
        // Unregistering a receiver that onStart did not register throws IllegalArgumentException,
        // so the two calls must stay paired.
        this.unregisterReceiver(this.packageReceiver);
        super.onStop();
    }

    // Inflates the layout and fails with the id of the first required view that is missing
    @Override
    public final ViewBinding createBinding() {
        // Inflated without a parent, so nothing is attached here; the root is later cast to
        // LinearLayout, so the layout's root must be one.
        View rootView = this.getLayoutInflater().inflate(R.layout.unsafe_apps, null, false);
        // id tracks the view being looked up so the exception names the first one that is
        // missing.
        int id = R.id.header_layout;
        // header_layout, loading_view, toolbar and title are checked only for presence and never
        // stored; only the button, frame, linerLayout and recyclerView results are kept.
        if ((RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.header_layout) != null) {
            id = R.id.action_button;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.action_button);
            if (button != null) {
                id = R.id.frame;
                FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frame);
                if (frame != null) {
                    id = R.id.loading_view;
                    if ((LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.loading_view) != null) {
                        id = R.id.liner_layout;
                        RelativeLayout linerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.liner_layout);
                        if (linerLayout != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
                            if (recyclerView != null) {
                                id = R.id.toolbar;
                                if ((Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar) != null) {
                                    id = R.id.title;
                                    if ((TextView) ViewBindings.findChildViewById(rootView, R.id.title) != null) {
                                        // Reached only when all eight lookups returned non-null
                                        // views.
                                        return new UnsafeAppsBinding(
                                                (LinearLayout) rootView,
                                                button,
                                                frame,
                                                linerLayout,
                                                recyclerView
                                        );
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if header_layout and action_button are found but frame is missing, id was last
        // set to R.id.frame, so the message ends with that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
