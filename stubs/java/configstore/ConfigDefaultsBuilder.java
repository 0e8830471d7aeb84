// Stand-in for the builder of Firebase Remote Config's config container (firebase-config, not served).
package configstore;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigDefaultsBuilder {
    /** The values the container will hold. */
    public JSONObject defaults = new JSONObject();

    ConfigDefaultsBuilder() {
    }

    /** The container keeps its own copy of the values. */
    public ConfigSettings build() throws JSONException {
        return new ConfigSettings(new JSONObject(defaults.toString()));
    }
}
