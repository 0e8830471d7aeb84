// Stand-in for Firebase Remote Config's value (firebase-config, not served): the text of a value and
// where it came from (source 0 = static empty value, 1 = in-app default, 2 = active remote value).
package configstore;

public final class ConfigValue {
    public final String text;
    public final int source;

    public ConfigValue(String text, int source) {
        this.text = text;
        this.source = source;
    }
}
