package base;

/**
 * Unidentified library base of app.base.BillingListenerBase and BillingServiceBase (no callers in
 * the tree); they use no member of it.
 */
public abstract class BillingBase {
}
