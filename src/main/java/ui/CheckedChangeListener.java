package ui;

import android.widget.CompoundButton;

import velratec.hackerspywareremoval.hiddenapps.HiddenAppsActivity;

/**
 * Check-box listener; kind picks the screen.
 * 2: HiddenAppsActivity's select-all box selects or clears every row, then the summary follows.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        // Kinds other than 2 ignore the change.
        switch (this.kind) {
            case 2: {
                HiddenAppsActivity activity = (HiddenAppsActivity) this.target;
                // The rows change before the summary is refreshed, so the summary counts the new
                // selection.
                activity.adapter.selectAll(checked);
                activity.refreshSummary();
                return;
            }
            default:
                return;
        }
    }
}
