// Stand-in for Firebase A/B Testing's AbtRegistrar (firebase-abt is not part of this build): the
// factory app.compat.MultiHandler variant 23 calls. There is no A/B-testing component here.
package com.google.firebase.abt.component;

import common.ComponentContainer;

public final class AbtRegistrar {
    private AbtRegistrar() {
    }

    /** No A/B-testing component is available in this build. */
    public static Object a(ComponentContainer container) {
        return null;
    }
}
