/*
 * Exposes a VERSION constant, set to 0 when the class loads.
 */
package version;

public abstract class Version {
    public static final int VERSION;

    static {
        VERSION = 0;
        Integer major = 1;
        Integer minor = 25;
        Integer patch = 0;
        (major + "." + minor + "." + patch).getClass();
    }
}
