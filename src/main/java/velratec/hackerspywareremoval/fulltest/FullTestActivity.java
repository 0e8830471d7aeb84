/*
 * Runs the full threat scan. createBinding inflates the layout, checks six required views, and
 * returns a FullTestBinding holding the progress bar and the status and sub texts. onCreate keeps
 * the screen on and stores the scan time under full_protection. It then starts a TaskThread with
 * code 1 that carries a ThreatScanTask built for this activity.
 */
package velratec.hackerspywareremoval.fulltest;

import velratec.hackerspywareremoval.R;

import app.scan.ThreatScanTask;

import app.worker.TaskThread;

import app.activity.ToolbarActivity;

import app.databinding.FullTestBinding;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;

import androidx.viewbinding.ViewBinding;

public final class FullTestActivity extends ToolbarActivity {
    public int progressStep;

    @Override
    public final ViewBinding createBinding() {
        // Inflate the layout and make sure every required view is present
        View view = getLayoutInflater().inflate(R.layout.activity_full_test, null, false);
        // id tracks the view being checked, so a missing view is reported by its resource name.
        // The animation view, the toolbar and one text view are checked but not kept in the
        // binding.
        int id = 2131362145;
        if ((LottieAnimationView) ViewBindings.findChildViewById(view, 2131362145) != null) {
            id = 2131362266;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131362266);
            if (progressBar != null) {
                id = 2131362390;
                if ((Toolbar) ViewBindings.findChildViewById(view, 2131362390) != null) {
                    id = 2131362391;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131362391) != null) {
                        id = 2131362451;
                        TextView statusText = (TextView) ViewBindings.findChildViewById(view, 2131362451);
                        if (statusText != null) {
                            id = 2131362452;
                            TextView subText = (TextView) ViewBindings.findChildViewById(view, 2131362452);
                            if (subText != null) {
                                return new FullTestBinding((RelativeLayout) view, progressBar, statusText, subText);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keep the screen on during the test
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setupToolbar();

        long currentTime = System.currentTimeMillis();
        // apply writes in the background, so saving the time does not delay the scan start.
        getSharedPreferences("full_protection", MODE_PRIVATE)
                .edit().putLong("last_scan", currentTime).apply();

        ThreatScanTask task = new ThreatScanTask(this, 1);
        // The task is created with this activity and code 1, and its thread starts only after the
        // scan time has been recorded.
        new TaskThread(1, task).start();
    }
}
