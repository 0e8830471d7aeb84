package analytics;

/**
 * Firebase Analytics consent status (library internal): one character per status in the stored
 * consent string. Only what InputContentHolder.fromCode uses.
 */
public enum ConsentValue {
    UNINITIALIZED('-'),
    POLICY('+'),
    DENIED('0'),
    GRANTED('1');

    /**
     * Codes are unique, so ConsentValues.fromChar finds at most one match.
     */
    public final char code;

    ConsentValue(char code) {
        this.code = code;
    }
}
