/*
 * Hands out a new DataBuilder on each newBuilder call; the private constructor prevents instances.
 */
package transport;

import common.DataBuilder;

/** Makes transport-context builders (datatransport TransportContext.builder()). */
public final class ContextFactory {
    private ContextFactory() {
    }

    public static DataBuilder newBuilder() {
        return new DataBuilder();
    }
}
