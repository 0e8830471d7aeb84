// Stand-in for Play Services measurement's logger (Firebase Analytics internals): one channel per
// level, each writing to logcat under the tag "FA".
package measurement;

import android.util.Log;

public final class MeasurementLogger {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel warning = new Channel(Log.WARN);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }
    }
}
