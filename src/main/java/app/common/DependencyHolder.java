package app.common;

import app.inject.Provider;

/**
 * A provider of one fixed instance (dagger.internal.InstanceFactory) in the Dagger-generated wiring of the Google datatransport runtime (copied into EmojiInitializer.createComponent);
 * only the parts that method calls. No transport backend is part of this app, so nothing reads the graph.
 */
public final class DependencyHolder implements Provider {
    public final int kind;
    public final Object instance;

    /**
     * Both arguments are stored as given; nothing in this class reads kind or checks instance for
     * null.
     */
    public DependencyHolder(int kind, Object instance) {
        this.kind = kind;
        this.instance = instance;
    }
}
