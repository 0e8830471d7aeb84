package featuresets;

import com.google.android.gms.common.Feature;

/** The API features the client-telemetry service client asks for (play-services-base's telemetry feature list). */
public final class FeatureSet {
    private FeatureSet() {}

    /**
     * A single feature, CLIENT_TELEMETRY at version 1.
     */
    public static final Feature[] FEATURES = {new Feature("CLIENT_TELEMETRY", 1L)};
}
