/*
 * Runnable that, when run, calls startProgressAnimation on the held EmailChecker2Activity; the id
 * chosen at construction picks a switch branch, but every branch ends in that same call and then
 * returns.
 */
package app.emailcheck;

import velratec.hackerspywareremoval.emailchecker.EmailChecker2Activity;

import java.util.ArrayList;

public final class ActivityRunnable implements Runnable {
    public final EmailChecker2Activity activity;
    public final int id;

    public ActivityRunnable(EmailChecker2Activity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void run() {
        EmailChecker2Activity emailChecker2Activity = this.activity;
        // Any id, including 0 or a negative value, reaches a branch that starts the animation, so
        // no id leaves it unstarted.
        switch (this.id) {
            case 1:
                ArrayList arrayList = EmailChecker2Activity.breaches;
                emailChecker2Activity.startProgressAnimation();
                return;
            case 2:
                ArrayList arrayList2 = EmailChecker2Activity.breaches;
                emailChecker2Activity.startProgressAnimation();
                return;
            default:
                ArrayList arrayList3 = EmailChecker2Activity.breaches;
                emailChecker2Activity.startProgressAnimation();
                return;
        }
    }
}
