package common;

/** The shared event encoder (datatransport's event encoder). */
public final class Encoders {
    /**
     * One shared instance with mutable fields, so setName affects every user.
     */
    public static final DataBuilder encoder = new DataBuilder();

    private Encoders() {
    }
}
