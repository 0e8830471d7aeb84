package app.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

/** A pending messaging request whose task MultiCallback kind 9 completes. */
public final class PendingResult {
    /**
     * One source per request, because a TaskCompletionSource completes only once.
     */
    public final TaskCompletionSource taskSource = new TaskCompletionSource();
}
