/*
 * Applies one stage of the full test screen: stages 0 to 2 reset the percentage text to 1% and
 * show a stage status string, and any other stage hands off to the success screen and closes the
 * test.
 */
package app.result;

import velratec.hackerspywareremoval.SuccessActivity;
import velratec.hackerspywareremoval.fulltest.FullTestActivity;

import app.databinding.FullTestBinding;

public final class StepRunnable implements Runnable {
    public final FullTestActivity activity;
    public final int step;

    /**
     * The step chooses the stage branch in run; it is fixed at construction.
     */
    public StepRunnable(FullTestActivity fullTestActivity, int step) {
        this.step = step;
        this.activity = fullTestActivity;
    }

    @Override
    public final void run() {
        int step = this.step;
        FullTestActivity fullTestActivity = this.activity;
        // Stages 0 and 1 show the same status text; stage 2 shows a different one.
        switch (step) {
            case 0:
                FullTestBinding binding0 = (FullTestBinding) fullTestActivity.binding;
                binding0.progressText.setText("1%");
                FullTestBinding statusBinding0 = (FullTestBinding) fullTestActivity.binding;
                statusBinding0.statusText.setText(2131886337);
                return;
            case 1:
                FullTestBinding binding1 = (FullTestBinding) fullTestActivity.binding;
                binding1.progressText.setText("1%");
                FullTestBinding statusBinding1 = (FullTestBinding) fullTestActivity.binding;
                statusBinding1.statusText.setText(2131886337);
                return;
            case 2:
                FullTestBinding binding2 = (FullTestBinding) fullTestActivity.binding;
                binding2.progressText.setText("1%");
                FullTestBinding statusBinding2 = (FullTestBinding) fullTestActivity.binding;
                statusBinding2.statusText.setText(2131886336);
                return;
            default:
                // Starts the success screen from the activity with a message string, then finishes
                // the test activity.
                SuccessActivity.startWithText(fullTestActivity, fullTestActivity.getString(2131886339));
                fullTestActivity.finish();
                return;
        }
    }
}
