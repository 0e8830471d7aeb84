package app.context;

import app.inject.Provider;

/**
 * Context-derived factory (kind 0 / 1) of the Dagger-generated wiring of the Google datatransport runtime (copied into EmojiInitializer.createComponent);
 * only the parts that method calls. No transport backend is part of this app, so nothing reads the graph.
 */
public final class ContextProvider implements Provider {
    public final Provider context;
    public final int kind;

    /**
     * Only stores its arguments; the context provider is not called during construction.
     */
    public ContextProvider(Provider context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
