package billing;

import java.util.Locale;

/** Number formatting for the paywall's prices. */
public final class PriceFormatter {
    private PriceFormatter() {
    }

    /** Two decimals in the device locale, e.g. 4.99 or 21.71. */
    public static String formatAmount(double amount) {
        // The locale sets the separator, e.g. 4,99 under a German locale.
        return String.format(Locale.getDefault(), "%.2f", amount);
    }
}
