package analytics;

/**
 * Channel of each level index (enums.LevelOrdinals): 1 debug, 2 error, 3 warning, 4 verbose,
 * 0 info.
 */
public final class LogLevelSwitch {
    /**
     * Not instantiable. Example: map[0] is 4, so index 0 (VERBOSE) goes to channel 4, verbose.
     */
    private LogLevelSwitch() {}

    // VERBOSE, DEBUG, INFO, WARN, ERROR
    public static final int[] map = {4, 1, 0, 3, 2};
}
