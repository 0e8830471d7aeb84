package W2;

/**
 * Unidentified obfuscated library base of app.base.BillingKey (no callers in the tree); only the
 * constructor its subclass calls.
 */
public class q_2 {
    public final String value;

    public q_2(String value) {
        this.value = value;
    }
}
