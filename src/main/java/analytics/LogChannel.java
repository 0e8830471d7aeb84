/*
 * Four entry points differ only in argument order and count, and all funnel into one private
 * writer, so filtering and formatting stay in one place.
 */
package analytics;

import android.util.Log;

/** One level of the analytics logger: writes the message, then up to three arguments, to the log. */
public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        write(message);
    }

    public void logWithArg(Object arg, String message) {
        write(message, arg);
    }

    public void logWithTwoArgs(Object arg1, String message, Object arg2) {
        write(message, arg1, arg2);
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        write(message, arg1, arg2, arg3);
    }

    private void write(String message, Object... args) {
        // Skips all formatting when the FA tag is not loggable at this priority.
        if (!Log.isLoggable("FA", this.priority)) {
            return;
        }
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        for (int i = 0; i < args.length; i++) {
            // The first argument follows a colon and later ones a comma: message "m" with 1 and 2
            // gives "m: 1, 2".
            text.append(i == 0 ? ": " : ", ").append(args[i]);
        }
        Log.println(this.priority, "FA", text.toString());
    }
}
