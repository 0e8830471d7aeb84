package callbacks;

import android.content.Context;

import app.platforminfo.LibraryVersion;
import common.ComponentContainer;
import components.InstanceFactory;
import platform.ContextInfoExtractor;

/**
 * Factory of a library-version component whose version is read from the Context
 * (Firebase LibraryVersionComponent.fromContext). kind is kept as the callers pass it.
 */
public final class LibraryVersionFactory implements InstanceFactory {
    public final String name;
    /**
     * Kept as passed; create does not read it.
     */
    public final int kind;
    public final ContextInfoExtractor extractor;

    public LibraryVersionFactory(String name, int kind, ContextInfoExtractor extractor) {
        this.name = name;
        this.kind = kind;
        this.extractor = extractor;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Fetches the Context from the container on every create, so a Context must be registered.
        // The extractor's result becomes the version.
        return new LibraryVersion(name, extractor.getInfo((Context) container.get(Context.class)));
    }
}
