// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served), shaped after the
// calls App.onCreate makes into it: the instance with its defaults cache (remoteConfig) and its value
// reader (store). It holds values in memory only: there is no fetch from a server, so the active cache
// stays empty and every value comes from the in-app defaults App puts into the defaults cache.
package remoteconfig;

import configstore.ConfigCache;
import configstore.ConfigValueStore;

public final class RemoteConfigManager {
    private static RemoteConfigManager instance;

    /** The defaults cache; App puts its defaults here. */
    public final ConfigCache remoteConfig = new ConfigCache();

    /** Reads values from the active cache (empty here) and the defaults cache. */
    public final ConfigValueStore store = new ConfigValueStore(new ConfigCache(), remoteConfig);

    private RemoteConfigManager() {
    }

    public static synchronized RemoteConfigManager getInstance() {
        if (instance == null) {
            instance = new RemoteConfigManager();
        }
        return instance;
    }

    /** The value for key: the active one, else the default, else "" (logged as missing). */
    public String getString(String key) {
        String value = ConfigValueStore.stringOf(store.active, key);
        if (value == null) {
            value = ConfigValueStore.stringOf(store.defaults, key);
        }
        if (value == null) {
            ConfigValueStore.logMissing(key, "String");
            return "";
        }
        return value;
    }
}
