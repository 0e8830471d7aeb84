// Stand-in for Firebase Common's FirebaseCommonRegistrar (firebase-common is not part of this
// build): only the helper app.compat.MultiHandler calls.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    private FirebaseCommonRegistrar() {
    }

    /** Makes a user-agent-safe value: spaces and slashes become underscores. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
