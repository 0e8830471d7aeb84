/*
 * Keeps the screen on and binds the status text, progress bar and count text. It then records the
 * scan time under "last_scan" in the "permission_scanner" preferences and starts a
 * PermissionScanTask on a new thread.
 */
package velratec.hackerspywareremoval.permissionscanner;

import velratec.hackerspywareremoval.R;

import app.activity.ConfirmExitActivity;

import permissions.PermissionScanTask;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.view.WindowManager;

import java.util.ArrayList;

public class PermissionScannerActivity extends ConfirmExitActivity {
    /**
     * Static, so the list outlives this activity; PermissionThreatActivity reads this same list as
     * its threats.
     */
    public static final ArrayList scanResults = new ArrayList();
    public TextView statusText;
    public TextView countText;
    public ProgressBar progressBar;
    public int scanProgress = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.home);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.statusText = this.findViewById(R.id.result_view1);
        this.progressBar = this.findViewById(R.id.thumbnailPublishing);
        this.countText = this.findViewById(R.id.progress_text);
        this.setupToolbar();
        long currentTimeMillis = System.currentTimeMillis();
        this.getSharedPreferences("permission_scanner", MODE_PRIVATE)
                .edit()
                .putLong("last_scan", currentTimeMillis)
                .apply();
        new Thread(new PermissionScanTask(this, 0)).start();
    }
}
