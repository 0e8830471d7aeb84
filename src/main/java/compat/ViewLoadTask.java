package compat;

import androidx.recyclerview.widget.RecyclerView;

import velratec.hackerspywareremoval.permissionscanner.PermissionThreatActivity;

/**
 * Attaches a screen's prepared adapter to its list from a background start; kind picks the screen.
 * 6: PermissionThreatActivity, its threatAdapter goes on the RecyclerView on the UI thread.
 */
public final class ViewLoadTask implements Runnable {
    public final Object activity;
    public final int kind;
    public final RecyclerView recyclerView;

    public ViewLoadTask(Object activity, int kind, RecyclerView recyclerView) {
        this.activity = activity;
        this.kind = kind;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                PermissionThreatActivity permissionThreatActivity = (PermissionThreatActivity) this.activity;
                // setAdapter touches views, so it is posted to the UI thread. threatAdapter is
                // read when the post runs, not when it is queued.
                permissionThreatActivity.runOnUiThread(() -> this.recyclerView.setAdapter(permissionThreatActivity.threatAdapter));
                return;
            }
            // Other kinds do nothing.
            default:
                return;
        }
    }
}
