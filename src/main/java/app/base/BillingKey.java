package app.base;

import W2.q_2;

/**
 * Adds only the kind constant; construction passes the string straight to q_2.
 */
public final class BillingKey extends q_2 {

  public static final int kind = 0;

  public BillingKey(String str) {
    super(str);
  }
}
