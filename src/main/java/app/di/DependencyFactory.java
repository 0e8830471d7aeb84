package app.di;

import app.inject.Provider;

/**
 * A factory of the Dagger-generated wiring of the Google datatransport runtime (copied into EmojiInitializer.createComponent);
 * only the parts that method calls. No transport backend is part of this app, so nothing reads the graph.
 * It keeps the providers it was built from.
 */
public final class DependencyFactory implements Provider {
    /**
     * The varargs array is stored without a copy, so later writes to a passed array show here.
     */
    public final Provider[] dependencies;

    public DependencyFactory(Provider... dependencies) {
        this.dependencies = dependencies;
    }
}
