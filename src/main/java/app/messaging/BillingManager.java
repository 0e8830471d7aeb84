package app.messaging;

/**
 * Builder slot that the datatransport metrics loader (MultiCallback kind 1) creates with a kind
 * number; not the app's billing manager (billing.BillingManager).
 */
public final class BillingManager {
    public final int kind;

    public BillingManager(int kind) {
        this.kind = kind;
    }
}
