package analytics;

/** Looks up a ConsentValue by its character; unknown characters give UNINITIALIZED. */
public final class ConsentValues {
    private ConsentValues() {
    }

    public static ConsentValue fromChar(char code) {
        // Values are scanned in declaration order. An unknown character never throws and gives
        // UNINITIALIZED, the same as '-'.
        for (ConsentValue type : ConsentValue.values()) {
            if (type.code == code) {
                return type;
            }
        }
        return ConsentValue.UNINITIALIZED;
    }
}
