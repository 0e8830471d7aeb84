package base;

/**
 * Unidentified library base of app.base.BillingKey (no callers in the tree): it holds the key
 * string; only the constructor its subclass calls.
 */
public class KeyBase {
    /**
     * Kept as given; there is no null or format check.
     */
    public final String value;

    public KeyBase(String value) {
        this.value = value;
    }
}
