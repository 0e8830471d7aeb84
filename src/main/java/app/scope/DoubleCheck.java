package app.scope;

import app.inject.Provider;

/**
 * Scoped provider (dagger.internal.DoubleCheck) of the Dagger-generated wiring of the Google datatransport runtime (copied into EmojiInitializer.createComponent);
 * only the parts that method calls. No transport backend is part of this app, so nothing reads the graph.
 */
public final class DoubleCheck implements Provider {
    public final Provider delegate;

    /**
     * Private, so instances come only from provider, which never wraps a DoubleCheck twice.
     */
    private DoubleCheck(Provider delegate) {
        this.delegate = delegate;
    }

    /** Wraps a provider once: an already scoped provider is returned as it is. */
    public static Provider provider(Provider delegate) {
        // A null delegate fails here with a NullPointerException that names delegate.
        if (delegate == null) throw new NullPointerException("delegate");
        return delegate instanceof DoubleCheck ? delegate : new DoubleCheck(delegate);
    }
}
