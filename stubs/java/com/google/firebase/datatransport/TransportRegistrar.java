// Stand-in for Firebase's TransportRegistrar (firebase-datatransport is not part of this build):
// the two factories app.compat.MultiHandler variant 28 and its default call. There is no
// transport factory here.
package com.google.firebase.datatransport;

import common.ComponentContainer;

public final class TransportRegistrar {
    private TransportRegistrar() {
    }

    /** No transport factory is available in this build. */
    public static Object b(ComponentContainer container) {
        return null;
    }

    /** No transport factory is available in this build. */
    public static Object c(ComponentContainer container) {
        return null;
    }
}
