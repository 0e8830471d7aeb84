/*
 * Shows the device-admin apps found by a background scan and keeps the list in step with package
 * removals. onCreate wires the adapter and click handlers, then starts the scan on its own thread,
 * which ends by calling onAppsLoaded. The package receiver is registered in onStart and
 * unregistered in onStop, so removals are heard only while the screen is visible.
 */
package velratec.hackerspywareremoval.admin;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import adapter.ModelAdapterWrapper;

import app.activity.ToolbarActivity;
import app.compat.ActionClickListener;
import app.scan.ActionReceiver;
import app.scan.SelectionToggle;
import app.scan.ThreatScanTask;
import app.ui.binding.DeviceAdminBinding;

import com.mikepenz.fastadapter.FastAdapter;

/**
 * Lists the user apps that hold a device-admin receiver (ThreatScanTask mode 0). Tapping rows
 * selects them (SelectionToggle 0); the button asks to uninstall the selected ones
 * (ActionClickListener 1); a removed package leaves the list (ActionReceiver 0).
 */
public final class DeviceAdminActivity extends ToolbarActivity {
    public DevicePolicyManager adminManager;
    public final ModelAdapterWrapper adapter = new ModelAdapterWrapper();
    public final ActionReceiver packageReceiver = new ActionReceiver(0, this);

    @Override
    public final ViewBinding createBinding() {
        return DeviceAdminBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adminManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        // The cast holds because createBinding returns a DeviceAdminBinding.
        DeviceAdminBinding binding = (DeviceAdminBinding) this.binding;
        FastAdapter fastAdapter = FastAdapter.with(adapter);
        fastAdapter.setOnClickListener(new SelectionToggle(this, 0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(fastAdapter);
        binding.actionButton.setOnClickListener(new ActionClickListener(1, this));
        ThreatScanTask scanTask = new ThreatScanTask(this, 0);
        // The scan runs on a plain thread, not the UI thread; invoke is called on that thread.
        new Thread(scanTask::invoke).start();
    }

    @Override
    public final void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter("android.intent.action.PACKAGE_REMOVED");
        // Removal broadcasts carry a package: URI, so without this scheme the filter would match
        // none of them.
        filter.addDataScheme("package");
        registerReceiver(packageReceiver, filter);
    }

    @Override
    public final void onStop() {
        // Unregistering here pairs with the registration in onStart, so each start and stop cycle
        // registers the receiver exactly once.
        unregisterReceiver(packageReceiver);
        super.onStop();
    }

    /** ThreadTask 1: every admin app has been posted; the list replaces the loading view. */
    public final void onAppsLoaded() {
        DeviceAdminBinding binding = (DeviceAdminBinding) this.binding;
        binding.loadingView.setVisibility(View.GONE);
        // The empty message shows only when the finished scan left no rows in the adapter;
        // otherwise the list stays in view.
        binding.emptyText.setVisibility(adapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);
    }
}
