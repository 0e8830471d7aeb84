// Stand-in for Play Services measurement's feature flags (Firebase Analytics internals). Without
// the measurement backend no server value overrides a flag, so each one has its default.
package measurement;

public final class MeasurementFlags {
    /** Whether the app receiver acts on "triggers available" broadcasts; off by default. */
    public static final Boolean appReceiverTriggers = Boolean.FALSE;

    public boolean isEnabled(String appId, Boolean flag) {
        return flag;
    }
}
