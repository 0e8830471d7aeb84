package app.billing;

import java.util.Arrays;
import java.util.List;

/**
 * Prices in these currencies cause the user to be marked "NOT_SUPPORTED".
 */
public abstract class SupportedCurrencies {
  /** Currency codes for which subscriptions get marked as not supported. */
  public static final List currencyCodes = Arrays.asList(new String[] {"INR", "MYR"});
}
