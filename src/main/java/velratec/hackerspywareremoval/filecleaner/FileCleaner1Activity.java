package velratec.hackerspywareremoval.filecleaner;

import velratec.hackerspywareremoval.R;

import A.ThreadTask;

import A0.GrantClickListener;
import A0.PayloadClickListener;
import A0.PermissionDialog;
import A0.PermissionResultCallback;

import I0.ToolbarActivity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import b0.ResultContract;

import c.RegistryLauncher;
import c.ResultLauncher;

import com.facebook.shimmer.ShimmerFrameLayout;

import g1.ActivityCallback;

import U1.AnimationUtils2;

/**
 * First cleaner screen: gets storage access, then starts the background scan.
 */
public class FileCleaner1Activity extends ToolbarActivity {

    public ImageView iconView;
    public ShimmerFrameLayout shimmerLayout;
    public TextView label;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_cleaner1);

        iconView=findViewById(R.id.icon);
        label=findViewById(R.id.statusText);
        shimmerLayout=findViewById(R.id.shimmerLayout);

        setupToolbar();
        // Spins the icon while the permission check and scan run.
        AnimationUtils2.startRotation(iconView, 2160, 3000, true);

        int sdk = Build.VERSION.SDK_INT;
        // On API 30 and up, all-files access is required; below that, WRITE_EXTERNAL_STORAGE is
        // checked, where 0 means granted.
        if (sdk >= 30 ? Environment.isExternalStorageManager()
                : checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
            startScan();
        } else {
            // Ask for storage access through a dialog, then scan once it is granted
            ActivityCallback onPermissionGranted = new ActivityCallback(8, this);
            ResultLauncher launcher;
            // The result contract depends on the API level, to match the permission checked above;
            // both paths run the same callback once access is given.
            if (sdk >= 30) {
                ResultContract contract = new ResultContract(3);
                launcher = registerResultCallback(new PermissionResultCallback(onPermissionGranted, 0), contract);
            } else {
                ResultContract contract = new ResultContract(2);
                launcher = registerResultCallback(new PermissionResultCallback(onPermissionGranted, 1), contract);
            }
            PermissionDialog dialog = new PermissionDialog(this);
            String message = getString(2131886285);
            dialog.messages.add(message);
            // The grant button launches the registered request, and the cancel button gets its own
            // listener.
            GrantClickListener grantListener = new GrantClickListener(dialog, this, onPermissionGranted, (RegistryLauncher) launcher);
            dialog.findViewById(2131361998).setOnClickListener(grantListener);
            PayloadClickListener cancelListener = new PayloadClickListener(dialog, 0, this);
            dialog.findViewById(2131361996).setOnClickListener(cancelListener);
            dialog.show();
        }

    }

    /**
     * Stores the scan time, then scans on a new thread so the UI thread stays free.
     */
    public final void startScan() {
        long currentTime = System.currentTimeMillis();
        SharedPreferences sharedPref = getSharedPreferences("filecleaner", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong("last_scan", currentTime).apply();

        new Thread(new ThreadTask(12, this)).start();
    }

}
