package app.inject;

/**
 * A node of the dependency graph (javax.inject.Provider) in the Dagger-generated wiring of the Google datatransport runtime (copied into EmojiInitializer.createComponent);
 * only the parts that method calls. No transport backend is part of this app, so nothing reads the graph.
 */
public interface Provider {
}
