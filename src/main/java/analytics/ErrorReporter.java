package analytics;

import android.os.Bundle;

/** Firebase Analytics internal error-event sink (InputContentHolder.logErrorEvent). */
public interface ErrorReporter {
    /**
     * The implementation accepts only an empty or null screenClass and throws
     * IllegalStateException for any other value.
     */
    void logErrorEvent(String screenClass, String screenName, Bundle params);
}
