package app.transport;

import app.inject.Provider;

/**
 * Executor factory (ExecutionModule_ExecutorFactory) of the Dagger-generated wiring of the Google datatransport runtime (copied into EmojiInitializer.createComponent);
 * only the parts that method calls. No transport backend is part of this app, so nothing reads the graph.
 */
public final class MainDispatcher implements Provider {
    /**
     * One shared instance. It holds no state, so every component can use it.
     */
    public static final MainDispatcher instance = new MainDispatcher();
}
