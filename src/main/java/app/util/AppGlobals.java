package app.util;

import java.util.Collections;
import java.util.List;

import app.compat.MultiCallback;

/**
 * Process-wide holder of the main screen's onboarding callback (set by MainActivity, run when
 * onboarding finishes), and a one-element list helper.
 */
public final class AppGlobals {
    /**
     * Static, so it outlives activities; it is null until MainActivity sets it.
     */
    public static MultiCallback onboardingCallback;

    private AppGlobals() {
    }

    public static <T> List<T> listOf(T element) {
        // Immutable: add or remove throws.
        return Collections.singletonList(element);
    }
}
