package app.base;

/**
 * Empty subclass; all behavior comes from Z2.a_2.
 */
public abstract class BillingListenerBase extends Z2.a_2 {}
