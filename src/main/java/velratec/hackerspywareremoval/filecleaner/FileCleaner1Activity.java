/*
 * Entry screen of the file cleaner. It spins an icon, then starts the scan at once if storage
 * access is already held, and otherwise prompts for access first. On Android 11 and later, access
 * means all-files management; before that it means the write-external-storage permission.
 * startScan stores the scan time and runs a ThreadTask with code 12 on a new thread.
 */
package velratec.hackerspywareremoval.filecleaner;

import velratec.hackerspywareremoval.R;

import tasks.ThreadTask;

import app.compat.StorageAccessClickListener;
import app.compat.ActionClickListener2;
import app.compat.AppListDialog;
import app.compat.StorageResultCallback;

import app.activity.ToolbarActivity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.network.InputContentWrapper;

import app.util.AnimationUtils2;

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
        AnimationUtils2.rotate(iconView, 2160, 3000, true);

        int sdk = Build.VERSION.SDK_INT;
        // VERSION_CODES.R is API 30. The same version test is used below to choose the launcher,
        // so the request always matches the kind of access tested here.
        if (sdk >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
                : checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            startScan();
        } else {
            // Ask for storage access through a dialog, then scan once it is granted
            InputContentWrapper onPermissionGranted = new InputContentWrapper(8, this);
            ActivityResultLauncher launcher;
            // registerForActivityResult is called during onCreate, before the activity starts, as
            // the Activity Result API requires.
            if (sdk >= Build.VERSION_CODES.R) {
                ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
                // StartActivityForResult delivers an ActivityResult, while RequestPermission below
                // delivers a Boolean. The callback is built with 0 here and 1 there.
                launcher = registerForActivityResult(contract, new StorageResultCallback(onPermissionGranted, 0));
            } else {
                ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
                launcher = registerForActivityResult(contract, new StorageResultCallback(onPermissionGranted, 1));
            }
            AppListDialog dialog = new AppListDialog(this);
            String message = getString(2131886285);
            // The dialog's item list gets a single message string.
            dialog.itemList.add(message);
            StorageAccessClickListener grantListener = new StorageAccessClickListener(dialog, this, onPermissionGranted, launcher);
            dialog.findViewById(2131361998).setOnClickListener(grantListener);
            ActionClickListener2 cancelListener = new ActionClickListener2(dialog, 0, this);
            dialog.findViewById(2131361996).setOnClickListener(cancelListener);
            dialog.show();
        }

    }

    public final void startScan() {
        long currentTime = System.currentTimeMillis();
        SharedPreferences sharedPref = getSharedPreferences("filecleaner", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // apply writes in the background, so recording the time does not block the UI thread.
        editor.putLong("last_scan", currentTime).apply();

        // The scan runs off the UI thread in a ThreadTask with code 12 that receives this
        // activity.
        new Thread(new ThreadTask(12, this)).start();
    }

}
