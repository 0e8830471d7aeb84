package analytics;

import android.util.Log;

/** The analytics session; its logger has one channel per level, with separate error and warning channels for service and monitor messages. */
public final class AppSession {
    private final Logger logger = new Logger();

    /**
     * The same Logger instance is returned for the life of this session.
     */
    public Logger getLogger() {
        return this.logger;
    }

    public static final class Logger {
        public final LogChannel debugLog = new LogChannel(Log.DEBUG);
        public final LogChannel verboseLog = new LogChannel(Log.VERBOSE);
        public final LogChannel infoLog = new LogChannel(Log.INFO);
        public final LogChannel warningLog = new LogChannel(Log.WARN);
        /**
         * The three warning channels share one priority, as do the three error channels. They
         * differ only by field, so all of them pass or fail the same isLoggable check.
         */
        public final LogChannel serviceWarningLog = new LogChannel(Log.WARN);
        public final LogChannel monitorWarningLog = new LogChannel(Log.WARN);
        public final LogChannel errorLog = new LogChannel(Log.ERROR);
        public final LogChannel serviceErrorLog = new LogChannel(Log.ERROR);
        public final LogChannel monitorErrorLog = new LogChannel(Log.ERROR);
    }
}
