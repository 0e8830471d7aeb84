package common;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Two datatransport helpers the decompiled code reads under one name: the builder of a transport
 * context (name, priority, extras, build) and the event encoder (encode).
 */
public final class DataBuilder {
    public String name;
    public Object priority;
    public byte[] extras;

    /**
     * Returns this for chaining. priority and extras stay null unless assigned directly.
     */
    public DataBuilder setName(String name) {
        this.name = name;
        return this;
    }

    /** A transport context with this builder's values. */
    public Object build() {
        // Each call makes a new value, so later setName calls leave earlier ones unchanged. The
        // extras array is shared, not copied.
        return new TransportContextValue(name, priority, extras);
    }

    /** Writes the event's text form as UTF-8. */
    public void encode(Object event, OutputStream out) throws IOException {
        // String.valueOf writes the text "null" for a null event.
        out.write(String.valueOf(event).getBytes("UTF-8"));
    }

    /** A transport context: backend name, priority and extras. */
    public static final class TransportContextValue implements app.transport.TransportTarget {
        public final String name;
        public final Object priority;
        public final byte[] extras;

        public TransportContextValue(String name, Object priority, byte[] extras) {
            this.name = name;
            this.priority = priority;
            this.extras = extras;
        }
    }
}
