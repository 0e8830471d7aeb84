// Stand-in for Firebase's ExecutorsRegistrar (firebase-common is not part of this build): the
// lazily made background, lite and blocking executors app.compat.MultiHandler reads.
package com.google.firebase.concurrent;

import java.util.concurrent.Executors;

import components.LazyValue;

public final class ExecutorsRegistrar {
    /** Background executor. */
    public static final LazyValue a = new LazyValue(() -> Executors.newScheduledThreadPool(4));
    /** Blocking executor. */
    public static final LazyValue b = new LazyValue(() -> Executors.newScheduledThreadPool(2));
    /** Lite executor. */
    public static final LazyValue c = new LazyValue(() -> Executors.newSingleThreadScheduledExecutor());

    private ExecutorsRegistrar() {
    }
}
