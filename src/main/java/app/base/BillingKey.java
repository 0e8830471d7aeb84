package app.base;

import base.KeyBase;

/**
 * Adds only the kind constant; construction passes the string straight to KeyBase.
 */
public final class BillingKey extends KeyBase {

  public static final int kind = 0;

  public BillingKey(String key) {
    super(key);
  }
}
