// Stand-in for Firebase Remote Config's value reader (firebase-config, not served): reads keys and
// values from the active and defaults caches. Only the members App and the stand-in call.
package configstore;

import android.util.Log;

import org.json.JSONException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class ConfigValueStore {
    public final ConfigCache active;
    public final ConfigCache defaults;

    public ConfigValueStore(ConfigCache active, ConfigCache defaults) {
        this.active = active;
        this.defaults = defaults;
    }

    /** The keys cache holds now; none when it holds nothing. */
    public static Set<String> keysOf(ConfigCache cache) {
        HashSet<String> keys = new HashSet<>();
        ConfigSettings settings = cache.current();
        if (settings != null) {
            Iterator<String> it = settings.configs.keys();
            while (it.hasNext()) {
                keys.add(it.next());
            }
        }
        return keys;
    }

    /** The text cache holds for key, or null. */
    public static String stringOf(ConfigCache cache, String key) {
        ConfigSettings settings = cache.current();
        if (settings == null) {
            return null;
        }
        try {
            return settings.configs.getString(key);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Remote Config tells its personalization listeners when an active value is read; this app
     * registers none (and there are no active values without a fetch), so there is no one to tell.
     */
    public void notifyListeners(String key, ConfigSettings settings) {
    }

    public static void logMissing(String key, String type) {
        Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", type, key));
    }
}
