package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_full_test (FullTestActivity.createBinding checks the other views):
 * the progress bar, the status line and the percent label.
 */
public final class FullTestBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final TextView progressText;

    /**
     * Stores the views as given, with no null check, so each must already have been found in the
     * inflated layout.
     */
    public FullTestBinding(RelativeLayout root, ProgressBar progressBar, TextView statusText, TextView progressText) {
        this.root = root;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.progressText = progressText;
    }

    @Override
    public final View getRoot() {
        // The RelativeLayout root is returned as a plain View, as ViewBinding requires.
        return root;
    }
}
