package app.compat;

import android.content.Intent;
import android.view.View;

import velratec.hackerspywareremoval.MainActivity;
import velratec.hackerspywareremoval.SettingsActivity;

import rate.my.app.RateMyApp;

/**
 * Click listener for main menu items that dispatches to the owning {@link MainActivity}.
 * The {@link #actionIndex} selects which branch runs:
 * <ul>
 *   <li>{@code 0} — opens the rate dialog.</li>
 *   <li>Anything else — opens the settings activity.</li>
 * </ul>
 */
public final class MainMenuClickListener implements View.OnClickListener {
    public final int actionIndex;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int actionIndex) {
        this.actionIndex = actionIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only index 0 opens the rate dialog; every other value opens settings.
        switch (actionIndex) {
            case 0:
                activity.getClass();
                // The dialog is requested with the false flag and a null third argument, as
                // RateMyApp.showDialog accepts them.
                RateMyApp.showDialog(activity, false, null);
                break;
            default:
                activity.getClass();
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                break;
        }
    }
}
