// Stand-in for Firebase Remote Config's config container (firebase-config, not served): one set of
// values, key -> text, as a JSON object.
package configstore;

import org.json.JSONObject;

public final class ConfigSettings {
    public final JSONObject configs;

    ConfigSettings(JSONObject configs) {
        this.configs = configs;
    }

    public static ConfigDefaultsBuilder builder() {
        return new ConfigDefaultsBuilder();
    }
}
