package analytics;

/** Where a consent setting came from; `code` is its one-character form in the flag string. */
public enum ConsentStatus {
    UNSET('0'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    TCF('7');

    /**
     * Each code is distinct, so a character maps back to at most one status.
     */
    public final char code;

    ConsentStatus(char code) {
        this.code = code;
    }
}
