/*
 * Click listener that WifiFragment attaches to its four action buttons, with the action number
 * picking which screen opens. Actions 0, 1 and 2 each have their own target. Any other number,
 * such as the 3 given to the archiver button, opens the default branch.
 */
package app.dashboard;

import android.content.Intent;
import android.view.View;

import velratec.hackerspywareremoval.InformationActivity;
import velratec.hackerspywareremoval.applocker.LockAppsActivity;
import velratec.hackerspywareremoval.appmanager.AppManagerActivity;
import velratec.hackerspywareremoval.filecleaner.FileCleaner1Activity;

public final class ToolsClickListener implements View.OnClickListener {

    public final int action;
    public final WifiFragment owner;

    public ToolsClickListener(WifiFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:  // переходим в блокировщик приложения
            {
                WifiFragment fragment = owner;
                // Every branch builds the Intent from requireActivity(), which throws
                // IllegalStateException if the fragment is detached when the click is handled.
                Intent intent = new Intent(
                        fragment.requireActivity(),
                        LockAppsActivity.class
                );

                fragment.startActivity(intent);
                break;
            }
            case 1:  // cleaner
            {
                WifiFragment fragment = owner;
                Intent intent = new Intent(
                        fragment.requireActivity(),
                        FileCleaner1Activity.class
                );

                fragment.startActivity(intent);
                break;
            }
            case 2: {  // переходим в activity где находиться вся информация приложения
                WifiFragment fragment = owner;
                Intent intent = new Intent(
                        fragment.requireActivity(),
                        InformationActivity.class
                );

                fragment.startActivity(intent);
                break;
            }
            // Action 3 from WifiFragment lands here, as would any unlisted number.
            default: {  // переходим в appManagerActivity
                WifiFragment fragment = owner;
                Intent intent = new Intent(
                        fragment.requireActivity(),
                        AppManagerActivity.class
                );

                fragment.startActivity(intent);
                break;
            }
        }
    }
}
