package enums;

/** Turns a log level (android.util.Log priority, VERBOSE 2 to ERROR 6) into its index in the level order; other values count as INFO. */
public final class LevelOrdinals {
    private LevelOrdinals() {}

    public static int ordinalOf(int level) {
        // E.g. 4 (INFO) gives 2 and 6 gives 4, while 0 or 7 give 2.
        return level >= 2 && level <= 6 ? level - 2 : 2;
    }
}
