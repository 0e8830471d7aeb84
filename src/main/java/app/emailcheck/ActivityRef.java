package app.emailcheck;

import velratec.hackerspywareremoval.emailchecker.EmailChecker2Activity;

/**
 * Wraps the activity so it can be handed to a request as a listener.
 */
public final class ActivityRef {
    public final EmailChecker2Activity activity;

    public ActivityRef(EmailChecker2Activity emailChecker2Activity) {
        this.activity = emailChecker2Activity;
    }
}
