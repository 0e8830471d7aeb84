// Stand-in for Play Services measurement's phenotype flag guard (Firebase Analytics internals),
// called before a flag is read; without the backend there are no remote flags to load.
package com.google.android.gms.internal.measurement;

public final class PhenotypeFlags {
    private PhenotypeFlags() {
    }

    public static void load() {
    }
}
