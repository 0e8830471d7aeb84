package analytics;

/** The consent types of the analytics consent settings, in the order their flag string lists them. */
public enum ConsentType {
    /**
     * Order matters: it matches the flag string, so reorder both together.
     */
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
