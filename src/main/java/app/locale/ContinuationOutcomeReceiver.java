/*
 * Bridges a platform OutcomeReceiver callback to a Kotlin continuation. Its own AtomicBoolean
 * state serves as a once-flag, so only the first of onResult or onError resumes the continuation
 * and later calls are ignored.
 */
package app.locale;

import android.os.OutcomeReceiver;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ContinuationOutcomeReceiver extends AtomicBoolean
        implements OutcomeReceiver {
    public final Continuation continuation;

    public ContinuationOutcomeReceiver(Continuation continuation) {
        super(false);
        this.continuation = continuation;
    }

    /**
     * The error is wrapped with ResultKt.createFailure, so the continuation resumes by throwing e.
     */
    public final void onError(Throwable e) {
        if (compareAndSet(false, true))
            continuation.resumeWith(ResultKt.createFailure(e));
    }

    public final void onResult(Object o) {
        if (compareAndSet(false, true))
            continuation.resumeWith(o);
    }

    public final String toString() {
        return "ContinuationOutcomeReceiver(outcomeReceived = " + get() + ')';
    }
}
