package app.transport;

import app.common.DependencyHolder;
import app.context.ContextProvider;
import app.inject.Provider;

/**
 * The component (DaggerTransportRuntimeComponent) of the Dagger-generated wiring of the Google datatransport runtime (copied into EmojiInitializer.createComponent);
 * only the parts that method calls. No transport backend is part of this app, so nothing reads the graph.
 */
public final class ComponentRegistry {
    /**
     * These fields are filled by EmojiInitializer.createComponent. Since nothing reads the graph,
     * their values change no behaviour.
     */
    public Provider dispatcher;
    public DependencyHolder contextHolder;
    public Provider backendRegistry;
    public ContextProvider contextProvider;
    public Provider eventStore;
    public Provider root;
}
