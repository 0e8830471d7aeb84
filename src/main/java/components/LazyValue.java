/*
 * Double-checked locking: the volatile read lets later gets skip the lock, and the second read
 * inside synchronized keeps two racing first callers from both running maker.
 */
package components;

import java.util.concurrent.Callable;

/** A value made on first get() and then kept (Firebase components' Lazy). */
public final class LazyValue {
    private final Callable maker;
    private volatile Object value;

    public LazyValue(Callable maker) {
        this.maker = maker;
    }

    public Object get() {
        Object result = value;
        if (result == null) {
            synchronized (this) {
                result = value;
                if (result == null) {
                    // A failing maker is rethrown wrapped in RuntimeException and nothing is
                    // stored, so the next get tries again; a null result is likewise not kept.
                    try {
                        result = maker.call();
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                    value = result;
                }
            }
        }
        return result;
    }
}
