package compat;

import android.view.View;

import app.scan.AdminAppItem;
import app.ui.binding.UnsafeAppsBinding;

import velratec.hackerspywareremoval.admin.DeviceAdminActivity;
import velratec.hackerspywareremoval.oblavia.OblaViaActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Posted to the UI thread by ThreatScanTask. Kind 1 adds one AdminAppItem row to
 * DeviceAdminActivity's list; kind 7 puts the unsafe-app rows into OblaViaActivity's list and
 * swaps the loading view for it.
 */
public final class UiRunnable implements Runnable {
    public final Object activity;
    public final int kind;
    public final Object value;

    public UiRunnable(Object activity, int kind, Object value) {
        this.activity = activity;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                DeviceAdminActivity deviceAdminActivity = (DeviceAdminActivity) activity;
                // Copies the current rows and appends one, because setItems replaces the whole
                // list.
                ArrayList rows = new ArrayList(deviceAdminActivity.adapter.getItems());
                rows.add((AdminAppItem) value);
                deviceAdminActivity.adapter.setItems(rows);
                return;
            }
            // Every kind other than 1 lands here, not only 7.
            default: {
                OblaViaActivity oblaViaActivity = (OblaViaActivity) activity;
                oblaViaActivity.appSource.setItems((List) value);
                UnsafeAppsBinding binding = (UnsafeAppsBinding) oblaViaActivity.binding;
                // Runs after the rows are set, so the list is shown already filled and the loading
                // frame disappears in the same pass.
                binding.frame.setVisibility(View.GONE);
                binding.linerLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
