package listener;

import android.view.View;
import android.widget.CheckBox;

import velratec.hackerspywareremoval.filecleaner.FileCleaner2Activity;

/**
 * Row click on the file cleaner's size list: flips the row's checkbox (row 0 = cache, 1 = files)
 * and adds its size in MB to, or takes it from, the selected total shown on the clean button.
 */
public final class SizeToggleListener implements View.OnClickListener {
    public final FileCleaner2Activity activity;
    public final double sizeMB;
    public final int row;

    public SizeToggleListener(FileCleaner2Activity activity, double sizeMB, int row) {
        this.activity = activity;
        this.sizeMB = sizeMB;
        this.row = row;
    }

    @Override
    public final void onClick(View view) {
        // Any row other than 0 toggles the files checkbox.
        CheckBox checkBox = this.row == 0 ? this.activity.cacheCheck : this.activity.filesCheck;
        // The box is flipped first, so the check below reads the new state and adds or takes
        // sizeMB to match.
        checkBox.setChecked(!checkBox.isChecked());
        if (checkBox.isChecked()) {
            this.activity.totalSize += this.sizeMB;
        } else {
            this.activity.totalSize -= this.sizeMB;
        }
        // Runs on both branches, so the button text always shows the updated total.
        this.activity.updateButtonText();
    }
}
