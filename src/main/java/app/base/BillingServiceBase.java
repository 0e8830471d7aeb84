package app.base;

/**
 * Empty subclass; all behavior comes from base.BillingBase.
 */
public abstract class BillingServiceBase extends base.BillingBase {}
