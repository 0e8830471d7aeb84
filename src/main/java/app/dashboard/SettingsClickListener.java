/*
 * Opens one of several screens from StorageFragment, chosen by the action number fixed at
 * construction. Each branch builds an explicit Intent with the owning fragment's activity as
 * context and starts it through the fragment.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import velratec.hackerspywareremoval.admin.DeviceAdminActivity;
import velratec.hackerspywareremoval.batterymanager.BatteryManagerActivity;
import velratec.hackerspywareremoval.specaccess.SpecialAccessActivity;
import velratec.hackerspywareremoval.trackers.TrackersActivity;
import velratec.hackerspywareremoval.urlcheck.UrlCheckActivity;

public final class SettingsClickListener implements View.OnClickListener {

    public final int action;
    public final StorageFragment owner;

    /**
     * The action number must match a case below. StorageFragment passes 0 to 4, one for each of
     * its buttons.
     */
    public SettingsClickListener(StorageFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
            {
                StorageFragment fragment = owner;
                // requireActivity() throws IllegalStateException when the fragment is not
                // attached, so a click handled after detach throws here instead of starting a
                // screen.
                Intent intent = new Intent(
                        fragment.requireActivity(),
                        UrlCheckActivity.class
                );

                fragment.startActivity(intent);
                break;
            }
            case 1:  // спец доступ
            {
                StorageFragment fragment = owner;
                Intent intent = new Intent(
                        fragment.requireActivity(),
                        SpecialAccessActivity.class
                );

                fragment.startActivity(intent);
                break;
            }
            case 3:  // battery card: battery manager
            {
                StorageFragment fragment = owner;
                Intent intent = new Intent(
                        fragment.requireActivity(),
                        BatteryManagerActivity.class
                );

                fragment.startActivity(intent);
                break;
            }
            case 4:  // trackers row
            {
                StorageFragment fragment = owner;
                Intent intent = new Intent(
                        fragment.requireActivity(),
                        TrackersActivity.class
                );

                fragment.startActivity(intent);
                break;
            }
            // Action 2, passed for the device-admin button, reaches this branch, as does any other
            // unlisted number.
            default: {   // права администратора
                StorageFragment fragment = owner;
                Intent intent = new Intent(
                        fragment.requireActivity(),
                        DeviceAdminActivity.class
                );

                fragment.startActivity(intent);
                break;
            }
        }
    }
}
