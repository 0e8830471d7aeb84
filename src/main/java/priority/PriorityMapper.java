package priority;

/** Maps a stored priority number to its priority (datatransport PriorityMapping). */
public final class PriorityMapper {
    public static final String[] PRIORITIES = {"DEFAULT", "VERY_LOW", "HIGHEST"};

    private PriorityMapper() {
    }

    /**
     * value is the array index: 0 DEFAULT, 1 VERY_LOW, 2 HIGHEST. Reordering the array changes
     * what stored numbers mean. Values outside 0..2 throw.
     */
    public static Object fromValue(int value) {
        if (value < 0 || value >= PRIORITIES.length) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return PRIORITIES[value];
    }
}
