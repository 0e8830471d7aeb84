// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served). It holds the
// in-app defaults only: there is no fetch from a server, so every value comes from the defaults set
// with setDefaultsAsync (source VALUE_SOURCE_DEFAULT) or is the static empty value. Only the members
// the app calls; the Task type is the served play-services-tasks one.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final String DEFAULT_VALUE_FOR_STRING = "";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    private FirebaseRemoteConfig() {}

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Every key with a value, here only the defaults. */
    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        HashMap<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (Map.Entry<String, String> entry : defaults.entrySet()) {
            all.put(entry.getKey(), new Value(entry.getValue(), VALUE_SOURCE_DEFAULT));
        }
        return all;
    }

    /** The default for key, or "" when there is none. */
    public synchronized String getString(String key) {
        String value = defaults.get(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    /** Replaces the defaults; byte arrays become text, other values their toString(). */
    public Task<Void> setDefaultsAsync(Map<String, Object> defaultsMap) {
        HashMap<String, String> converted = new HashMap<>();
        for (Map.Entry<String, Object> entry : defaultsMap.entrySet()) {
            Object value = entry.getValue();
            converted.put(entry.getKey(), value instanceof byte[] ? new String((byte[]) value) : value.toString());
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(converted);
        }
        return Tasks.forResult(null);
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            if (source == VALUE_SOURCE_STATIC) {
                return DEFAULT_VALUE_FOR_STRING;
            }
            if (value == null) {
                throw new IllegalArgumentException("Value is null, and cannot be converted to the desired type.");
            }
            return value;
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
