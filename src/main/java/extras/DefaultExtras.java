package extras;

/** The empty set of creation extras (lifecycle CreationExtras.Empty). */
public final class DefaultExtras {
    public static final DefaultExtras EMPTY = new DefaultExtras();

    /**
     * Private constructor: EMPTY is the only instance, so identity comparison works.
     */
    private DefaultExtras() {}
}
